// Stand-in for the engine's delay action (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** Waits, then acts its action (if any) until that one is done. */
public class DelayAction extends com.badlogic.gdx.scenes.scene2d.Action {
    /** engine-internal: the action run after the wait, or null */
    protected Action action;
    /** engine-internal: the wait in seconds */
    protected float duration;

    private float time;

    @Override
    public boolean act(float delta) {
        if (time < duration) {
            time += delta;
            if (time < duration) {
                return false;
            }
            delta = time - duration;
        }
        if (action == null) {
            return true;
        }
        return action.runAct(delta);
    }

    /** engine-internal: setDuration */
    public void setDuration(float duration) {
        this.duration = duration;
    }

    /** engine-internal: setAction */
    public void setAction(Action action) {
        this.action = action;
        if (action != null && actor != null) {
            action.setActor(actor);
        }
    }

    @Override
    public void setActor(Actor actor) {
        if (action != null) {
            action.setActor(actor);
        }
        super.setActor(actor);
    }

    @Override
    public void restart() {
        time = 0f;
        if (action != null) {
            action.restart();
        }
    }

    @Override
    public void reset() {
        super.reset();
        action = null;
        duration = 0f;
    }
}
