// Stand-in for the engine's graphics interface (the game never names it; written from this game's callers).
package com.badlogic.gdx;

public interface Graphics {
    /** width of the game view in pixels */
    int getWidth();

    /** height of the game view in pixels */
    int getHeight();

    /** seconds since the previous frame */
    float getDeltaTime();
}
