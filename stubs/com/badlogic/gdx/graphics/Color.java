// Stand-in for the engine's Color under its real name (written from this game's callers).
package com.badlogic.gdx.graphics;

/** The same colour, as the type of an actor's colour. */
public class Color extends b {

    /** engine-internal: for the actors' colour */
    public Color(float r, float g, float b, float a) {
        super(r, g, b, a);
    }
}
