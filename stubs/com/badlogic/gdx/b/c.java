// Stand-in for the engine's Sound (written from this game's callers). Plays nothing.
package com.badlogic.gdx.b;

/** A loaded sound effect. */
public interface c {
    /** play */
    void a();

    /** loop */
    void c();

    /** stop */
    void d();
}
