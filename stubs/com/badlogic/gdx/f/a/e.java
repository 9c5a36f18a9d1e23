// Stand-in for the engine's scene2d group under its short name (written from this game's callers).
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.scenes.scene2d.Group;

/** The group the game builds its screens from. */
public class e extends Group {
    /** engine-internal: the stage this group is the root of, or null */
    j stageOfRoot;

    /** addCaptureListener */
    public void b(d listener) {
        addCaptureListener(listener);
    }

    /** engine-internal: the stage this group is the root of, or null */
    public j rootStage() {
        return stageOfRoot;
    }
}
