// Stand-in for the engine's event listener (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d;

/** Receives the events that reach the actor it was added to. */
public interface EventListener {
    /** true when the event was handled */
    boolean handle(Event event);
}
