package com.zentafen.three.game.screen.game.gameplay.widgets;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Invisible placeholder that can be given extra hit area
 * to intercept input but renders nothing.
 */
public final class HitBlocker extends BaseWidget {
    public int index;
    private float hitPadding;

    @Override
    public final Actor hit(float x, float y, boolean checkTouchable) {
        // With no padding the normal hit test is used unchanged.
        if (hitPadding == 0.0f) {
            return super.hit(x, y, checkTouchable);
        }
        if (checkTouchable && touchable != Touchable.enabled) {
            return null;
        }
        // The hit box grows by the padding on every side, so a padding of 10 on a 40-wide widget
        // accepts x from -10 up to 50.
        if (x >= -hitPadding && x < width + hitPadding &&
            y >= -hitPadding && y < height + hitPadding) {
            return this;
        }
        return null;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // Nothing drawn - purely an invisible hit target
    }
}
