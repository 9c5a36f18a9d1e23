// Stand-in for the engine's sequence action, real-named (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.f.a.a.q;
import com.badlogic.gdx.scenes.scene2d.Action;

/** The sequence action with its real member names. */
public class SequenceAction extends q {

    /** appends an action */
    public void addAction(Action action) {
        a(action);
    }
}
