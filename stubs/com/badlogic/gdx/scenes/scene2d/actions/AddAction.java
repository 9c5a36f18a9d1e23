// Stand-in for the engine's add-action action (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Action;

/** When reached, adds the action {@link #action} to its target (the owning actor unless set). */
public class AddAction extends com.badlogic.gdx.scenes.scene2d.Action {
    /** the action to add */
    public Action action;

    public void setTarget(Actor target) {
        this.target = target;
    }

    @Override
    public boolean act(float delta) {
        targetActor().addAction(action);
        return true;
    }

    @Override
    public void restart() {
        if (action != null) {
            action.restart();
        }
    }

    @Override
    public void reset() {
        action = null;
        super.reset();
    }
}
