// Stand-in for the engine's Batch (written from this game's callers). Draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

/** The batch the stages draw with. */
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

    /** begin */
    void a();

    /** end */
    void c();

    /** disableBlending */
    void g();

    /** enableBlending */
    void h();

    /** isBlendingEnabled */
    boolean k();

    /** getProjectionMatrix */
    Matrix4 i();

    /** setColor */
    void a(float r, float g, float b, float a);

    /** setColor */
    void a(com.badlogic.gdx.graphics.Color color);

    /** draw a region at its own size */
    void a(ah region, float x, float y);

    void a(ah region, float x, float y, float width, float height);

    void a(ah region, float x, float y, float originX, float originY, float width, float height,
           float scaleX, float scaleY, float rotation);

    void a(Texture texture, float x, float y, float width, float height);

    /** draw a part of the texture (source rectangle in pixels) */
    void a(Texture texture, float x, float y, float width, float height, int srcX, int srcY, int srcWidth, int srcHeight);

    void draw(Texture texture, float x, float y, float width, float height);
}
