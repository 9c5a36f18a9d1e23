// Stand-in for the engine's Android backend configuration (written from this game's callers).
package com.badlogic.gdx.backends.android;

/** Settings for the game view; the game sets none. */
public class AndroidApplicationConfiguration {
}
