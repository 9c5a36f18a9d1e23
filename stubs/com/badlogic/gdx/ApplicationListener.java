// Stand-in for the engine's application listener (the game never names it; written from this game's callers).
package com.badlogic.gdx;

/** Driven by the backend: create once, render every frame, dispose at the end. */
public interface ApplicationListener {
    void create();

    void render();

    void dispose();

    void resize(int width, int height);

    void pause();

    void resume();
}
