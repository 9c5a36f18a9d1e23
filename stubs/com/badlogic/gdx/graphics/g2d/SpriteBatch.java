// Stand-in for the engine's SpriteBatch (written from this game's callers). Draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

/**
 * Keeps the state a batch has (drawing or not, blending, colour, projection) and fails, as the
 * engine does, on begin without end, end without begin and drawing outside begin/end.
 */
public class SpriteBatch implements Batch {
    private final com.badlogic.gdx.graphics.Color color = new com.badlogic.gdx.graphics.Color(1f, 1f, 1f, 1f);
    private final Matrix4 projection = new Matrix4();
    private boolean drawing;
    private boolean blendingDisabled;

    /**
     * Allocates nothing, unlike the engine's SpriteBatch, which builds a mesh and a default
     * shader; dispose likewise frees nothing.
     */
    public SpriteBatch() {
    }

    public void dispose() {
    }

    @Override
    public void begin() {
        if (drawing) {
            throw new IllegalStateException("SpriteBatch.end must be called before begin.");
        }
        drawing = true;
    }

    @Override
    public void end() {
        if (!drawing) {
            throw new IllegalStateException("SpriteBatch.begin must be called before end.");
        }
        drawing = false;
    }

    @Override
    public void disableBlending() {
        blendingDisabled = true;
    }

    @Override
    public void enableBlending() {
        blendingDisabled = false;
    }

    @Override
    public boolean isBlendingEnabled() {
        return !blendingDisabled;
    }

    @Override
    public Matrix4 getProjectionMatrix() {
        return projection;
    }

    @Override
    public com.badlogic.gdx.graphics.Color getColor() {
        return color;
    }

    @Override
    public void setColor(float r, float g, float b, float a) {
        color.set(r, g, b, a);
    }

    @Override
    public void setColor(com.badlogic.gdx.graphics.Color tint) {
        color.set(tint);
    }

    @Override
    public void setPackedColor(float packedColor) {
        int bits = Float.floatToRawIntBits(packedColor);
        color.set((bits & 0xff) / 255f, ((bits >>> 8) & 0xff) / 255f, ((bits >>> 16) & 0xff) / 255f,
                ((bits >>> 24) & 0xff) / 255f);
    }

    private void checkDrawing() {
        if (!drawing) {
            throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
        }
    }

    /**
     * Each draw only checks that begin came first; nothing is queued or rendered, where the
     * engine's batch adds vertices and flushes when full.
     */
    @Override
    public void draw(TextureRegion region, float x, float y) {
        checkDrawing();
    }

    @Override
    public void draw(TextureRegion region, float x, float y, float width, float height) {
        checkDrawing();
    }

    @Override
    public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
                  float scaleX, float scaleY, float rotation) {
        checkDrawing();
    }

    @Override
    public void draw(Texture texture, float x, float y, float width, float height) {
        checkDrawing();
    }

    @Override
    public void draw(Texture texture, float x, float y, float width, float height, int srcX, int srcY, int srcWidth, int srcHeight) {
        checkDrawing();
    }
}
