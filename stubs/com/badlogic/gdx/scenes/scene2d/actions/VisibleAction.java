// Stand-in for the engine's visible action (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

/** Shows or hides the actor and is done. */
public class VisibleAction extends Action {
    private boolean visible;

    /** engine-internal: setVisible */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean act(float delta) {
        targetActor().visible = visible;
        return true;
    }
}
