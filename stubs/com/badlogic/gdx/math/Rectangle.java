// Stand-in for the engine's rectangle (written from this game's callers).
package com.badlogic.gdx.math;

public class Rectangle {
    public float x;
    public float y;
    public float width;
    public float height;

    public Rectangle(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** whether the point lies inside (edges included) */
    public boolean contains(float x, float y) {
        return this.x <= x && this.x + width >= x && this.y <= y && this.y + height >= y;
    }
}
