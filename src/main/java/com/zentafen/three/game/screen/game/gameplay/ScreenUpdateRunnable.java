/*
 * Runnable whose run calls the screen input handler's update, so that update can be passed
 * anywhere a Runnable is expected.
 */
package com.zentafen.three.game.screen.game.gameplay;

final class ScreenUpdateRunnable implements Runnable {
    final GameScreen screen;

    ScreenUpdateRunnable(GameScreen gameScreen) {
        this.screen = gameScreen;
    }

    @Override
    public final void run() {
        this.screen.inputHandler.update();
    }
}
