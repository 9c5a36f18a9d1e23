// Stand-in for the engine's repeat action (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** Acts its action forever, restarting it each time it is done. */
public class RepeatAction extends Action {
    private Action action;

    /** engine-internal: setAction */
    public void setAction(Action action) {
        this.action = action;
        if (action != null && actor != null) {
            action.setActor(actor);
        }
    }

    @Override
    public boolean act(float delta) {
        if (action == null) {
            return true;
        }
        // This always repeats forever, because no repeat count is kept, unlike the engine's repeat
        // action.
        if (action.runAct(delta) && actor != null) {
            action.restart();
        }
        return false;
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
        if (action != null) {
            action.restart();
        }
    }

    @Override
    public void reset() {
        super.reset();
        action = null;
    }
}
