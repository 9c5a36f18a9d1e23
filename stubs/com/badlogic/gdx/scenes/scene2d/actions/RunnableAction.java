// Stand-in for the engine's runnable action (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

/** Runs a runnable once and is done. */
public class RunnableAction extends Action {
    private Runnable runnable;
    private boolean ran;

    /** engine-internal: setRunnable */
    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public boolean act(float delta) {
        if (!ran) {
            ran = true;
            runnable.run();
        }
        return true;
    }

    @Override
    public void restart() {
        ran = false;
    }

    @Override
    public void reset() {
        super.reset();
        runnable = null;
    }
}
