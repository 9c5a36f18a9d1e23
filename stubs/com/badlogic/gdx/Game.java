// Stand-in for the engine's Game (written from this game's callers).
package com.badlogic.gdx;

/** An application listener that hands its work to the current screen. */
public abstract class Game implements ApplicationListener {
    private Screen screen;

    /** dispose: hides the current screen */
    @Override
    public void dispose() {
        if (screen != null) {
            screen.hide();
        }
    }

    @Override
    public void pause() {
        if (screen != null) {
            screen.pause();
        }
    }

    @Override
    public void resume() {
        if (screen != null) {
            screen.resume();
        }
    }

    /** render: renders the current screen with the frame's delta */
    @Override
    public void render() {
        if (screen != null) {
            screen.render(Gdx.graphics.getDeltaTime());
        }
    }

    @Override
    public void resize(int width, int height) {
        if (screen != null) {
            screen.resize(width, height);
        }
    }

    /** hides the old screen, shows the new one and sizes it */
    public void setScreen(Screen screen) {
        if (this.screen != null) {
            this.screen.hide();
        }
        this.screen = screen;
        if (this.screen != null) {
            this.screen.show();
            this.screen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        }
    }

    public Screen getScreen() {
        return screen;
    }
}
