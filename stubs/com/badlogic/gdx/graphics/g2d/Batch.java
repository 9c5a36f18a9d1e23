// Stand-in for the engine's Batch (written from this game's callers). Draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

/** The batch the stages draw with. */
public interface Batch {
    /** the batch's current colour */
    com.badlogic.gdx.graphics.Color getColor();

    void setColor(float r, float g, float b, float a);

    /** setPackedColor, as made by the colour's toFloatBits() */
    void setPackedColor(float packedColor);

    /** draw a region at its own size */
    void draw(TextureRegion region, float x, float y);

    void draw(TextureRegion region, float x, float y, float width, float height);

    void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
              float scaleX, float scaleY, float rotation);

    void begin();

    void end();

    void disableBlending();

    void enableBlending();

    boolean isBlendingEnabled();

    Matrix4 getProjectionMatrix();

    void setColor(com.badlogic.gdx.graphics.Color color);

    void draw(Texture texture, float x, float y, float width, float height);

    /** draw a part of the texture (source rectangle in pixels) */
    void draw(Texture texture, float x, float y, float width, float height, int srcX, int srcY, int srcWidth, int srcHeight);
}
