// Stand-in for the engine's input processor (the game never names it; fixed by the engine contract).
package com.badlogic.gdx;

/** Receives touches and keys; screen coordinates with origin top-left, y down. */
public interface InputProcessor {
    /**
     * Lacks libGDX's keyTyped, mouseMoved and scrolled.
     */
    boolean keyDown(int keycode);

    boolean keyUp(int keycode);

    boolean touchDown(int screenX, int screenY, int pointer, int button);

    boolean touchUp(int screenX, int screenY, int pointer, int button);

    boolean touchDragged(int screenX, int screenY, int pointer);
}
