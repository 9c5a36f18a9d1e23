package com.zentafen.three.game.screen.game.gameplay.util;

import com.badlogic.gdx.math.ai;

public abstract class Bezier {

    protected ai result = new ai();

    /**
     * Curves start at the origin and end on the x axis at end_x, so only the control points set
     * the height.
     */
    public static Bezier quadratic(float control_x, float control_y, float end_x) {
        ai start = new ai(0, 0);
        ai control = new ai(control_x, control_y);
        ai end = new ai(end_x, 0);

        return new QuadraticBezier(start, control, end);
    }

    public static Bezier cubic(float control_x1, float control_y1, float control_x2, float control_y2, float end_x) {
        ai start = new ai(0, 0);
        ai control1 = new ai(control_x1, control_y1);
        ai control2 = new ai(control_x2, control_y2);
        ai end = new ai(end_x, 0);

        return new CubicBezier(start, control1, control2, end);
    }

    /**
     * Returns the shared result vector, which the next call overwrites; copy it to keep it.
     */
    public abstract ai valueAt(float t);
}
