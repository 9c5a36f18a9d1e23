package com.zentafen.three.game.screen.game.gameplay.action;

/**
 * Runs once and finishes in the same frame; restart clears the flag so a pooled instance can run
 * again.
 */
public abstract class OnceAction extends com.badlogic.gdx.f.a.a_2 {
    protected boolean executed;

    @Override
    public final boolean a(float f) {
        if (!this.executed) {
            run();
            this.executed = true;
        }
        return true;
    }

    @Override
    public final void b() {
        this.executed = false;
    }

    public abstract void run();
}
