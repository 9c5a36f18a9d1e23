// Stand-in for the engine's visible action (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.f.a.a_2;

/** Shows or hides the actor and is done. */
public class VisibleAction extends a_2 {
    private boolean visible;

    /** engine-internal: setVisible */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean a(float delta) {
        targetActor().visible = visible;
        return true;
    }
}
