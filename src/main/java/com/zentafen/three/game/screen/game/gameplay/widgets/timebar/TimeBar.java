/*
 * Group showing a progress bar: a full back image with a front image on top whose visible width
 * follows a 0 to 1 progress. setProgress clamps the value and queues a TimeBarAnimation that moves
 * the front from its current progress to the new value.
 */
package com.zentafen.three.game.screen.game.gameplay.widgets.timebar;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.zentafen.three.game.GameCore;

public final class TimeBar extends Group {

    /**
     * At a screen width of 480 this is 475.2, making HEIGHT 57.024.
     */
    public static final float WIDTH = Gdx.graphics.getWidth() * 0.99f;

    public static final float HEIGHT = TimeBar.WIDTH * 0.12f;

    private com.badlogic.gdx.scenes.scene2d.ui.Image back;
    private TimeBarFront front;
    private float value;

    public TimeBar() {
        setSize(TimeBar.WIDTH, TimeBar.HEIGHT);

        this.back = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameCore.getInstance().getTextureRegion("game-screen", "time-mode-bar-back"));
        back.setSize(width, height);
        addActor(back);

        this.front = new TimeBarFront(GameCore.getInstance().getTextureRegion("game-screen", "time-mode-bar-front"));
        front.setSize(width, height);
        addActor(front);
    }

    public final void setProgress(float progress, boolean instant) {
        // The stored value is clamped to 0..1, and the animation below runs to it.
        this.value = MathUtils.clamp(progress, 0.0f, 1.0f);

        // Example: width 475.2 and value 0.5 give 234.6; against front.width 475.2 the doubled gap
        // is 481.2, about 1.01 seconds.
        float delta = value * (width - 6);
        delta = Math.abs(delta - front.width) * 2;

        // The animation time grows with the distance the bar has to move.
        float duration = instant ? 0 : (delta / width);
        front.addAction(new TimeBarAnimation(front, front.progress, value, duration));
    }
}
