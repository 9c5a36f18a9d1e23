// Stand-in for the engine's alpha action, real-named (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.f.a.a.c;

/** The alpha action as the real-named factory hands it out. */
public class AlphaAction extends c {
}
