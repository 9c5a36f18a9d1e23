/*
 * Builds 2D Bézier curves that start at the origin and end on the x-axis at a given x, with free
 * control points; valueAt maps t to a point. Each instance owns one result vector that every
 * valueAt call overwrites and returns, so keep a copy of any point you need past the next call.
 */
package com.zentafen.three.game.screen.game.gameplay.util;

import com.badlogic.gdx.math.Vector2;

public abstract class Bezier {

    protected Vector2 result = new Vector2();

    public static Bezier quadratic(float control_x, float control_y, float end_x) {
        Vector2 start = new Vector2(0, 0);
        Vector2 control = new Vector2(control_x, control_y);
        Vector2 end = new Vector2(end_x, 0);

        return new QuadraticBezier(start, control, end);
    }

    public static Bezier cubic(float control_x1, float control_y1, float control_x2, float control_y2, float end_x) {
        Vector2 start = new Vector2(0, 0);
        Vector2 control1 = new Vector2(control_x1, control_y1);
        Vector2 control2 = new Vector2(control_x2, control_y2);
        Vector2 end = new Vector2(end_x, 0);

        return new CubicBezier(start, control1, control2, end);
    }

    public abstract Vector2 valueAt(float t);
}
