// Stand-in for the engine's poolable interface under its short name (written from this game's callers).
package com.badlogic.gdx.utils;

/** An object a pool resets when it is freed. */
public interface az {
    /** reset */
    void a();
}
