// Stand-in for the engine's animation play mode (written from this game's callers).
package com.badlogic.gdx.graphics.g2d;

public enum c {
    /** engine-internal: once, then the last frame stays (the default) */
    a,
    /** loop */
    c
}
