// Stand-in for the engine's Sound (written from this game's callers). Plays nothing.
package com.badlogic.gdx.audio;

/** A loaded sound effect. */
public interface Sound {
    /**
     * Returns void, while libGDX's play and loop return a sound id.
     */
    void play();

    void loop();

    void stop();
}
