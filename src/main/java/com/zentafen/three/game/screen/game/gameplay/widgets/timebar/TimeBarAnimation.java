/*
 * Action that sweeps a TimeBarFront's progress between two values, updating its clip and draw
 * sizes to match.
 */
package com.zentafen.three.game.screen.game.gameplay.widgets.timebar;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.math.Interpolation;

final class TimeBarAnimation extends TemporalAction {

    private float fromProgress;
    private float toProgress;
    final TimeBarFront bar;

    public TimeBarAnimation(TimeBarFront bar, float from,
                            float to, float duration) {
        this.bar = bar;
        this.fromProgress = from;
        this.toProgress = to;
        this.duration = duration;
    }

    @Override
    protected final void update(float value) {
        // Clip width and draw width scale by the same progress, so the region is cut, not
        // squashed; at 0.5 a 200-pixel region shows 100 pixels.
        float progress = Interpolation.linear.apply(fromProgress, toProgress, value);
        bar.progress = progress;
        bar.clipWidth = (int) (bar.region.regionWidth * progress);
        bar.drawWidth = progress * bar.width;
        bar.drawX = 0;
        bar.drawHeight = bar.height;
        bar.drawY = 0;
    }
}
