// Stand-in for the engine's LifecycleListener (written from this game's callers).
package com.badlogic.gdx;

/** Told of the application's pause, resume and dispose. */
public interface LifecycleListener {
    void pause();

    void resume();

    void dispose();
}
