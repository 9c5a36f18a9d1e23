// Stand-in for the engine's 2D vector (written from this game's callers).
package com.badlogic.gdx.math;

public class Vector2 {
    public float x;
    public float y;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
