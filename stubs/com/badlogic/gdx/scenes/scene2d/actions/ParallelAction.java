// Stand-in for the engine's parallel action (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

/** Acts all its actions together; done when every one is done (each finishes once). */
public class ParallelAction extends com.badlogic.gdx.scenes.scene2d.Action {
    /** engine-internal: the child actions, in order */
    protected final Array<Action> actions = new Array<Action>(4);

    private boolean[] done = new boolean[4];
    private boolean complete;

    @Override
    public boolean act(float delta) {
        if (complete) {
            return true;
        }
        complete = true;
        for (int i = 0; i < actions.size && actor != null; i++) {
            // Unlike libGDX, which acts every child on each frame until all are done, this stub
            // skips a child once it has returned true.
            if (done[i]) {
                continue;
            }
            Action current = actions.get(i);
            if (current.actor != null && current.runAct(delta)) {
                done[i] = true;
            } else {
                complete = false;
            }
            if (actor == null) {
                return true;
            }
        }
        return complete;
    }

    public void addAction(Action action) {
        actions.add(action);
        if (done.length < actions.size) {
            done = java.util.Arrays.copyOf(done, actions.size * 2);
        }
        done[actions.size - 1] = false;
        if (actor != null) {
            action.setActor(actor);
        }
    }

    @Override
    public void setActor(Actor actor) {
        for (int i = 0; i < actions.size; i++) {
            actions.get(i).setActor(actor);
        }
        super.setActor(actor);
    }

    @Override
    public void restart() {
        complete = false;
        java.util.Arrays.fill(done, false);
        for (int i = 0; i < actions.size; i++) {
            actions.get(i).restart();
        }
    }

    @Override
    public void reset() {
        super.reset();
        actions.clear();
    }
}
