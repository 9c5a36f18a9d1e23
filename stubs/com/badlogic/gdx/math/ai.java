// Stand-in for the engine's 2D vector under its short name (written from this game's callers).
package com.badlogic.gdx.math;

public class ai extends Vector2 {

    public ai() {
    }

    public ai(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
