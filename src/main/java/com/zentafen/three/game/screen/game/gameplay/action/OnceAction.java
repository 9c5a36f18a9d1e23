package com.zentafen.three.game.screen.game.gameplay.action;

/**
 * Base for actions that call run exactly once and report completion on their first act. This lets
 * them sit in sequences as instant steps.
 */
public abstract class OnceAction extends com.badlogic.gdx.scenes.scene2d.Action {
    protected boolean executed;

    @Override
    public final boolean act(float f) {
        if (!this.executed) {
            run();
            this.executed = true;
        }
        return true;
    }

    @Override
    public final void restart() {
        // Clearing the flag lets the same instance run again when it is restarted.
        this.executed = false;
    }

    public abstract void run();
}
