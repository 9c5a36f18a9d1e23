/*
 * Shows an animation at a fixed point and rotation for a set time. spawn takes a pooled instance,
 * stores the animation and duration, and adds it to slot 1. act adds up elapsed time and draw
 * picks the key frame for that time. Once the elapsed time passes the duration, the actor removes
 * itself and returns to the pool.
 */
package com.zentafen.three.game.screen.game.gameplay.effects;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Pool.Poolable;
import com.badlogic.gdx.utils.Pools;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;
import com.zentafen.three.game.screen.game.gameplay.util.DrawHelper;

/**
 * Plays an animation at a fixed position and rotation for a fixed duration.
 * Instances are pooled and freed once the duration has passed.
 */
public class TimedEffect extends Actor implements Poolable
{
    private com.badlogic.gdx.graphics.g2d.Animation animation;
    
    private float duration;
    private float elapsed;

    public static void spawn(com.badlogic.gdx.graphics.g2d.Animation animation, float duration, float x, float y, float rotation)
    {
        TimedEffect fxInstance = Pools.obtain(TimedEffect.class);

        fxInstance.animation = animation;
        fxInstance.duration = duration;

        fxInstance.setX(x);
        fxInstance.setY(y);
        fxInstance.setRotation(rotation);

        GameplayStage.getInstance().addToSlot(fxInstance, 1);
    }

    @Override
    public final void reset()
    {
        // Zeroing elapsed makes a reused instance start again at the first frame with the full
        // duration.
        elapsed = 0.0f;
        animation = null;
    }

    @Override
    public final void act(final float delta)
    {
        super.act(delta);

        elapsed += delta;

        // The test is strictly greater, so a frame drawn at exactly the duration still appears.
        // The elapsed value already includes this delta.
        if(elapsed > duration)
        {
            remove();

            Pools.free(this);
        }
    }

    @Override
    public final void draw(Batch batch, float parentAlpha)
    {
        DrawHelper.drawRotated(batch, animation.getKeyFrame(elapsed), x, y, rotation);
    }
}
