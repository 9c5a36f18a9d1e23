// Stand-in for the engine's Batch under its real name (written from this game's callers). Draws nothing.
package com.badlogic.gdx.graphics.g2d;

/** Member names some callers use on a batch; {@link d} carries the others. */
public interface Batch {
    /** getColor: the batch's current colour */
    com.badlogic.gdx.graphics.Color d();

    void setColor(float r, float g, float b, float a);

    /** setPackedColor, as made by the colour's a() */
    void a(float packedColor);

    void draw(TextureRegion region, float x, float y);

    void draw(TextureRegion region, float x, float y, float width, float height);

    void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
              float scaleX, float scaleY, float rotation);
}
