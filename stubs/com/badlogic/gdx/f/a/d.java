// Stand-in for the engine's event listener (written from this game's callers).
package com.badlogic.gdx.f.a;

/** Receives the events that reach the actor it was added to. */
public interface d {
    /** handle: true when the event was handled */
    boolean a(c_2 event);
}
