// Stand-in for the engine's input interface (the game never names it; written from this game's callers).
package com.badlogic.gdx;

public interface Input {
    /** x of the first pointer, screen coordinates */
    int getX();

    /** y of the first pointer, screen coordinates (origin top-left, y down) */
    int getY();

    /** sets the processor that receives touches and keys; null stops delivery */
    void setInputProcessor(InputProcessor processor);

    /** Called once after loading with the result unused; its meaning is not known from the callers. Answers whether a pointer is down. */
    boolean isTouched();
}
