// Stand-in for the engine's scale-to action, real-named (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.f.a.a.p;

/** The scale-to action as the real-named factory hands it out. */
public class ScaleToAction extends p {
}
