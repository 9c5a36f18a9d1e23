// Stand-in for the engine's sequence action (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Acts its actions one after another: when one is done, the next one starts with the next frame.
 * An empty sequence is done at once.
 */
public class SequenceAction extends ParallelAction {
    private int index;

    @Override
    public boolean act(float delta) {
        if (index >= actions.size) {
            return true;
        }
        if (actions.get(index).runAct(delta)) {
            if (actor == null) {
                return true;
            }
            index++;
            if (index >= actions.size) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void restart() {
        super.restart();
        index = 0;
    }

}
