// Stand-in for the engine's rectangle (written from this game's callers).
package com.badlogic.gdx.math;

public class Rectangle {
    /** x */
    public float c;
    /** y */
    public float d;
    /** width */
    public float e;
    /** height */
    public float f;

    public Rectangle(float x, float y, float width, float height) {
        this.c = x;
        this.d = y;
        this.e = width;
        this.f = height;
    }

    /** contains: whether the point lies inside (edges included) */
    public boolean a(float x, float y) {
        return c <= x && c + e >= x && d <= y && d + f >= y;
    }
}
