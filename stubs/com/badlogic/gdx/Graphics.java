// Stand-in for the engine's graphics interface (the game never names it; written from this game's callers).
package com.badlogic.gdx;

public interface Graphics {
    /** width of the game view in pixels */
    int a();

    /** height of the game view in pixels */
    int b();

    /** seconds since the previous frame */
    float e();
}
