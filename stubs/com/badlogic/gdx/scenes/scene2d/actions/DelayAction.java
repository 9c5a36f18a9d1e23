// Stand-in for the engine's delay action, real-named (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.f.a.a.e;

/** The delay action as the real-named factory hands it out. */
public class DelayAction extends e {
}
