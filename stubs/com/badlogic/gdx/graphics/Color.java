// Stand-in for the engine's Color under its real name (written from this game's callers).
package com.badlogic.gdx.graphics;

/**
 * The same colour with channels also named r, g, b, a. Every setter keeps both sets of names
 * equal; a direct field write changes only the name written.
 */
public class Color extends b {
    public float r;
    public float g;
    public float b;
    public float a;

    /** engine-internal: for the actors' colour */
    public Color(float r, float g, float b, float a) {
        super(r, g, b, a);
    }

    @Override
    void changed() {
        r = I;
        g = J;
        b = K;
        a = L;
    }
}
