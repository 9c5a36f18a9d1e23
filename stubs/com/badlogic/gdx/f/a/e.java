// Stand-in for the engine's scene2d group under its short name (written from this game's callers).
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Stage;

/** The group the game builds its screens from. */
public class e extends Group {
    /** engine-internal: the stage this group is the root of, or null */
    public Stage stageOfRoot;

    /** addCaptureListener */
    public void b(EventListener listener) {
        addCaptureListener(listener);
    }

    /** engine-internal: the stage this group is the root of, or null */
    public Stage rootStage() {
        return stageOfRoot;
    }
}
