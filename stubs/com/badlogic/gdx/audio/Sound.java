// Stand-in for the engine's Sound (written from this game's callers). Plays nothing.
package com.badlogic.gdx.audio;

/** A loaded sound effect. */
public interface Sound {
    /** play */
    void a();

    /** loop */
    void c();

    /** stop */
    void d();
}
