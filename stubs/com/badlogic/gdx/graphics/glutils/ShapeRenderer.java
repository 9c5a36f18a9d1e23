// Stand-in for the engine's ShapeRenderer (written from this game's callers). Draws nothing.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;

/**
 * Keeps the state a shape renderer has and fails, as the engine does, on a second begin and on
 * shapes outside begin/end.
 */
public class ShapeRenderer {
    /** the colour shapes are filled with */
    public final com.badlogic.gdx.graphics.Color color = new com.badlogic.gdx.graphics.Color(1f, 1f, 1f, 1f);
    private ShapeType shapeType;

    /** nothing is drawn, so the matrix is not kept */
    public void setProjectionMatrix(Matrix4 matrix) {
    }

    public void begin(ShapeType type) {
        if (shapeType != null) {
            throw new IllegalStateException("Call end() before beginning a new shape batch.");
        }
        shapeType = type;
    }

    public void rect(float x, float y, float width, float height) {
        if (shapeType == null) {
            throw new IllegalStateException("begin must be called first.");
        }
    }

    public void end() {
        shapeType = null;
    }

    public void dispose() {
    }

    /**
     * Only Filled here; libGDX also has Line and Point.
     */
    public enum ShapeType {
        Filled
    }
}
