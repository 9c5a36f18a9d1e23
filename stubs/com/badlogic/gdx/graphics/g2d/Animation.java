// Stand-in for the engine's Animation (written from this game's callers).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;

/** Frames shown one after another, each for the frame duration. */
public class Animation {
    private final TextureRegion[] frames;
    private final float frameDuration;
    private final PlayMode playMode;

    /** plays once; the last frame stays */
    public Animation(float frameDuration, com.badlogic.gdx.utils.Array<? extends TextureRegion> frames) {
        this(frameDuration, frames, PlayMode.NORMAL);
    }

    public Animation(float frameDuration, com.badlogic.gdx.utils.Array<? extends TextureRegion> frames, PlayMode playMode) {
        this.frameDuration = frameDuration;
        this.frames = new TextureRegion[frames.size];
        for (int i = 0; i < frames.size; i++) {
            this.frames[i] = frames.get(i);
        }
        this.playMode = playMode;
    }

    /** the frame shown at this time */
    public TextureRegion getKeyFrame(float stateTime) {
        if (frames.length == 1) {
            return frames[0];
        }
        int frame = (int) (stateTime / frameDuration);
        if (playMode == PlayMode.LOOP) {
            frame = frame % frames.length;
        } else {
            frame = Math.min(frames.length - 1, frame);
        }
        return frames[frame];
    }

    /** How the frames follow one another. */
    public enum PlayMode {
        /** engine-internal: once, then the last frame stays (the default) */
        NORMAL,
        /**
         * Only these two modes here; libGDX also has reversed, ping-pong and random modes.
         */
        LOOP
    }
}
