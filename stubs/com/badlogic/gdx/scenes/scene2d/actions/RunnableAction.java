// Stand-in for the engine's runnable action (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.f.a.a_2;

/** Runs a runnable once and is done. */
public class RunnableAction extends a_2 {
    private Runnable runnable;
    private boolean ran;

    /** engine-internal: setRunnable */
    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public boolean a(float delta) {
        if (!ran) {
            ran = true;
            runnable.run();
        }
        return true;
    }

    @Override
    public void b() {
        ran = false;
    }

    @Override
    public void a() {
        super.a();
        runnable = null;
    }
}
