// Stand-in for the engine's parallel action, real-named (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.f.a.a.j;

/** The parallel action as the real-named factory hands it out. */
public class ParallelAction extends j {
}
