// Stand-in for the engine's Animation (written from this game's callers).
package com.badlogic.gdx.graphics.g2d;

/** The same animation with the constructors most callers use. */
public class a_2 extends Animation {

    public a_2(float frameDuration, com.badlogic.gdx.utils.a_2<? extends TextureRegion> frames) {
        super(frameDuration, frames);
    }

    public a_2(float frameDuration, com.badlogic.gdx.utils.a_2<? extends TextureRegion> frames, c playMode) {
        super(frameDuration, frames, playMode);
    }
}
