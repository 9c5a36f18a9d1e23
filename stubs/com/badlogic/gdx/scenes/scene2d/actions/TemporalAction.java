// Stand-in for the engine's temporal action (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;

/**
 * Runs over {@link #duration} seconds: every act hands the elapsed fraction (0..1, eased by the curve)
 * to {@link #b(float)}; it finishes once the time is up, after a last call with 1. Start values
 * are taken at the first act.
 */
public abstract class TemporalAction extends com.badlogic.gdx.scenes.scene2d.Action {
    /** duration in seconds */
    public float duration;
    /** easing curve; null = linear */
    public Interpolation interpolation;

    private float time;
    private boolean began;
    private boolean complete;

    @Override
    public boolean act(float delta) {
        if (complete) {
            return true;
        }
        if (!began) {
            begin();
            began = true;
        }
        time += delta;
        complete = time >= duration;
        float percent = complete ? 1f : time / duration;
        if (interpolation != null) {
            percent = interpolation.apply(percent);
        }
        // There is no reverse flag and no end() call on finishing, unlike the engine's temporal
        // action.
        update(percent);
        return complete;
    }

    /** engine-internal: takes the start values, at the first act */
    protected void begin() {
    }

    /** applies the given fraction */
    protected abstract void update(float percent);

    @Override
    public void restart() {
        time = 0f;
        began = false;
        complete = false;
    }

    @Override
    public void reset() {
        super.reset();
        interpolation = null;
    }
}
