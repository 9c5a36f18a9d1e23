// Stand-in for the engine's screen interface (the game never names it; written from this game's callers).
package com.badlogic.gdx;

/** A screen shown by {@link Game}. */
public interface Screen {
    /** the screen became the current one */
    void show();

    /**
     * Has no dispose(), unlike libGDX's Screen.
     */
    void render(float delta);

    /** the screen is no longer the current one */
    void hide();

    void resize(int width, int height);

    void pause();

    void resume();
}
