/*
 * Evaluates a cubic Bézier curve from four stored points, writing into the inherited result
 * vector.
 */
package com.zentafen.three.game.screen.game.gameplay.util;

import com.badlogic.gdx.math.Vector2;

public final class CubicBezier extends Bezier {

    public Vector2 start, control1, control2, end;

    public CubicBezier(Vector2 start, Vector2 control1,
                       Vector2 control2, Vector2 end) {
        this.start = start;
        this.control1 = control1;
        this.control2 = control2;
        this.end = end;
    }

    @Override
    public Vector2 valueAt(float t) {
        // The four Bernstein weights sum to 1; at t = 0.5 they are 0.125, 0.375, 0.375 and 0.125,
        // and t = 0 returns start while t = 1 returns end.
        float one_minus_t = 1 - t;
        float alpha_start = one_minus_t * one_minus_t * one_minus_t;
        float alpha_one = one_minus_t * one_minus_t * 3 * t;
        float alpha_two = one_minus_t * 3 * (t * t);
        float alpha_end = t * t * t;

        result.x = alpha_start * start.x + alpha_one * control1.x
                 + alpha_two * control2.x + alpha_end * end.x;

        result.y = alpha_start * start.y + alpha_one * control1.y + alpha_two * control2.y
                 + alpha_end * end.y;
        return this.result;
    }
}
