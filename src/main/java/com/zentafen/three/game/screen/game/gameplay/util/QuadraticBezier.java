/*
 * Evaluates a quadratic Bézier curve from three stored points into the inherited result vector.
 */
package com.zentafen.three.game.screen.game.gameplay.util;

import com.badlogic.gdx.math.Vector2;

public final class QuadraticBezier extends Bezier {

    public Vector2 start;
    public Vector2 control;
    public Vector2 end;

    public QuadraticBezier(Vector2 start, Vector2 control, Vector2 end) {
        this.start = start;
        this.control = control;
        this.end = end;
    }

    @Override
    public Vector2 valueAt(float t) {
        // At t = 0.5 the weights are 0.25, 0.5 and 0.25; start (0, 0), control (100, 100) and end
        // (200, 0) give (100, 50).
        float alpha_start = (1 - t) * (1 - t);
        float alpha_control = 2 * (1 - t) * t;
        float alpha_end = t * t;

        result.x = alpha_start * start.x + alpha_control * control.x + alpha_end * end.x;
        result.y = alpha_start * start.y + alpha_control * control.y + alpha_end * end.y;
        return this.result;
    }
}
