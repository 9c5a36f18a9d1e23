/*
 * Throws a region off in a random arc. spawn picks random horizontal, vertical and spin speeds.
 * Each act then moves the sprite, pulls it down with gravity and rotates it, and it removes itself
 * and goes back to the pool once it leaves the left, right or bottom of a 480-wide area.
 */
package com.zentafen.three.game.screen.game.gameplay.effects;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Pool.Poolable;
import com.badlogic.gdx.utils.Pools;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;
import com.zentafen.three.game.screen.game.gameplay.util.DrawHelper;
import com.zentafen.three.game.screen.game.gameplay.util.Gravity;

/**
 * Sprite that flies off with a random velocity and spin
 * until it leaves the screen.
 */
public class FlyingSprite extends Actor implements Poolable
{
    // spawn values
    private float velocityX;
    private float velocityY;
    private float spinRate;

    private TextureRegion region;

    // Half-diagonal bound used for the off-screen test.
    private float radius;

    public static void spawn(final TextureRegion region, final float x, final float y)
    {
        // MathUtils.random(int, int) includes both bounds, and the vertical range leans upward, so
        // most sprites rise before they fall.
        final float velocityX = MathUtils.random(-320, 320);
        final float velocityY = MathUtils.random(-240, 640);
        final float spinRate = MathUtils.random(-900, 900);

        FlyingSprite actor = Pools.obtain(FlyingSprite.class);
        actor.setX(x);
        actor.setY(y);
        actor.velocityX = velocityX;
        actor.velocityY = velocityY;
        actor.spinRate = spinRate;
        actor.region = region;

        // This is the full diagonal of the region: for example, 40 by 30 gives 50.
        actor.radius = (float)Math.sqrt(region.regionWidth * region.regionWidth + region.regionHeight * region.regionHeight);

        GameplayStage.getInstance().addToSlot(actor, 0);
    }

    @Override
    public final void reset()
    {
        region = null;
    }

    @Override
    public final void act(final float delta)
    {
        super.act(delta);

        // velocityY acts as vertical velocity; it falls by 1920 per unit of delta, giving a
        // constant downward pull.
        moveBy(velocityX * delta, Gravity.arcHeight(velocityY, delta));
        // The velocity changes after the move, so each step uses the speed from the start of the
        // frame. A start speed of 640 reaches zero after 640 / 1920 = 1/3 second.
        velocityY += -1920.0f * delta;

        rotateBy(spinRate * delta);

        // There is no top bound, so a sprite flying upward stays until gravity brings it below the
        // bottom or it leaves a side.
        if(x < -radius || x > 480.0f + radius || y < -radius)
        {
            // It is removed from the stage before it is freed, so a reused instance is not still
            // attached.
            remove();

            Pools.free(this);
        }
    }

    @Override
    public final void draw(Batch batch, float parentAlpha)
    {
        DrawHelper.drawRotated(batch, region, x, y, rotation);
    }
}
