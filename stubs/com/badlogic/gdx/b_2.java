// Stand-in for the engine's application type (written from this game's callers).
package com.badlogic.gdx;

/** Kind of platform the application runs on; b, d and e are desktop-like, a is Android. */
public enum b_2 {
    a, b, d, e
}
