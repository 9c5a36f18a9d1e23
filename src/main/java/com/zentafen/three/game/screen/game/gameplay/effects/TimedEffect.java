package com.zentafen.three.game.screen.game.gameplay.effects;

import com.badlogic.gdx.f.a.b_2;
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
public class TimedEffect extends b_2 implements Poolable
{
    private com.badlogic.gdx.graphics.g2d.Animation animation;
    
    private float duration;
    private float elapsed;

    /**
     * Duration is in the same units as the frame delta; the effect frees itself on the first frame
     * where elapsed exceeds it.
     */
    public static void spawn(com.badlogic.gdx.graphics.g2d.Animation animation, float duration, float x, float y, float rotation)
    {
        TimedEffect fxInstance = Pools.obtain(TimedEffect.class);

        fxInstance.animation = animation;
        fxInstance.duration = duration;

        fxInstance.b(x);
        fxInstance.c(y);
        fxInstance.g(rotation);

        GameplayStage.getInstance().addToSlot(fxInstance, 1);
    }

    @Override
    public final void reset()
    {
        // Reset on free so a reused instance starts its animation from the first frame instead of
        // the previous run's time.
        elapsed = 0.0f;
        animation = null;
    }

    @Override
    public final void a(final float delta)
    {
        super.a(delta);

        elapsed += delta;

        if(elapsed > duration)
        {
            // Removal from the stage comes before returning to the pool, so the pooled instance is
            // never still attached while it is handed out again.
            b();

            Pools.free(this);
        }
    }

    @Override
    public final void a(Batch batch, float parentAlpha)
    {
        // The frame is chosen from elapsed time, so animation speed follows real time rather than
        // frame count.
        DrawHelper.drawRotated(batch, animation.getKeyFrame(elapsed), x_2, y, rotation);
    }
}
