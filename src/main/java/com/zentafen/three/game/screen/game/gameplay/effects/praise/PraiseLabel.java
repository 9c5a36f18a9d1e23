/*
 * Shows one praise word when a combo first reaches 3, 5, 7, 9 or 11. spawnPraise picks a level
 * from the combo and stops unless the previous combo was below that level's threshold. It then
 * floats a pooled label up from 240, 288 while it fades, and plays that level's sound. draw
 * renders the matching PraiseRegions texture with the actor's alpha.
 */
package com.zentafen.three.game.screen.game.gameplay.effects.praise;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Pool.Poolable;
import com.badlogic.gdx.utils.Pools;
import com.zentafen.three.game.screen.game.gameplay.action.ReleaseAction;
import com.zentafen.three.game.screen.game.gameplay.assets.SoundEffects;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;
import com.zentafen.three.game.screen.game.gameplay.util.DrawHelper;

/**
 * Praise labels show a praise word such as "good" or "awesome"
 * as an extra highlight for long match combos.
 */
public class PraiseLabel extends Actor implements Poolable
{
	/**
	 * These sounds are indexed by the same levels 0 to 4 as PraiseRegions, so each entry lines up
	 * with its word.
	 */
	private static int[] levelSounds = { 64, 65, 66, 67, 68 };

    private int level;


    public static void spawnPraise(int combo, int previousCombo)
    {
        if(combo < 3)
        {
            return;
        }

        // Message index to draw.
        int index = (combo - 3) / 2;

        // Clamp all values more than 4.
        index = Math.min(index, 4);

        // Get min combo to appear praise.
        // 3, 5, 7, 9...
        int praisethreshold = index * 2 + 3;

        // Only when the threshold has just been reached.
        if(combo < praisethreshold || previousCombo >= praisethreshold)
        {
            return;
        }

        PraiseLabel label = Pools.obtain(PraiseLabel.class);

        label.level = index;
        label.setPosition(240, 288);
        label.color.a = 1.0f;

        // The rise lasts 0.8, and the fade starts at 0.3 and lasts 0.5, so both end at 0.8 before
        // ReleaseAction runs.
        label.addAction(Actions.sequence(Actions.parallel(Actions.moveBy(0.0f, 120.0f, 0.8f, null), Actions.delay(0.3f, Actions.alpha(0.0f, 0.5f, null))),
            ReleaseAction.obtain()));

        GameplayStage.getInstance().addToSlot(label, 3);

        SoundEffects.playSound(levelSounds[index]);
    }

    @Override
    public final void reset()
    {
        level = 0;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha)
    {
        float originalColor = batch.getColor().toFloatBits();

        batch.setColor(this.color.r, this.color.g, this.color.b, this.color.a * parentAlpha);
        DrawHelper.drawRegion(batch, PraiseRegions.getTexture(level), x, y);
        batch.setPackedColor(originalColor);
    }
}
