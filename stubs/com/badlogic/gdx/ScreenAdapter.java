// Stand-in for the engine's ScreenAdapter (written from this game's callers).
package com.badlogic.gdx;

/** A screen that does nothing until a subclass says otherwise. */
public class ScreenAdapter implements Screen {
    @Override
    public void show() {
    }

    @Override
    public void render(float delta) {
    }

    @Override
    public void hide() {
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }
}
