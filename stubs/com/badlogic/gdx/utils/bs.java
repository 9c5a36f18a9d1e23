// Stand-in for the engine's timer task under its short name (written from this game's callers).
package com.badlogic.gdx.utils;

/** A task the timer runs once, on game time, after its delay. */
public abstract class bs implements Runnable {

    public bs() {
    }
}
