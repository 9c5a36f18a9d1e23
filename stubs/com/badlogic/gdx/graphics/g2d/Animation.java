// Stand-in for the engine's Animation (written from this game's callers).
package com.badlogic.gdx.graphics.g2d;

/** Frames shown one after another, each for the frame duration. */
public class Animation {
    private final TextureRegion[] frames;
    private final float frameDuration;
    private final c playMode;

    /** plays once; the last frame stays */
    public Animation(float frameDuration, com.badlogic.gdx.utils.Array<? extends TextureRegion> frames) {
        this(frameDuration, frames, c.a);
    }

    public Animation(float frameDuration, com.badlogic.gdx.utils.Array<? extends TextureRegion> frames, c playMode) {
        this.frameDuration = frameDuration;
        this.frames = new TextureRegion[frames.size];
        for (int i = 0; i < frames.size; i++) {
            this.frames[i] = frames.get(i);
        }
        this.playMode = playMode;
    }

    /** getKeyFrame: the frame shown at this time */
    public TextureRegion getKeyFrame(float stateTime) {
        if (frames.length == 1) {
            return frames[0];
        }
        int frame = (int) (stateTime / frameDuration);
        if (playMode == c.c) {
            frame = frame % frames.length;
        } else {
            frame = Math.min(frames.length - 1, frame);
        }
        return frames[frame];
    }
}
