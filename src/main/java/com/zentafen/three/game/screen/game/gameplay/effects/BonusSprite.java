/*
 * Spawns a short-lived sprite that fades, grows and spins, then ends its action sequence with
 * ReleaseAction. spawn takes a pooled instance, sets every visual property, attaches the actions
 * and adds it to slot 4 of the gameplay stage. draw tints the batch with the actor's color for a
 * single draw.
 */
package com.zentafen.three.game.screen.game.gameplay.effects;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Pool.Poolable;
import com.badlogic.gdx.utils.Pools;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.action.ReleaseAction;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;

public class BonusSprite extends Actor implements Poolable
{
    private TextureRegion sprite;

    /**
     * A pooled instance may keep the alpha, scale and rotation from its last run, so each one is
     * set again here before the actions start.
     */
    public static void spawn(int type, float x, float y)
    {
        BonusSprite image = Pools.obtain(BonusSprite.class);

        // Type 14 selects the "object1" region from the "game" atlas, and any other type selects
        // "object2".
        image.sprite = GameCore.getInstance().assetLoader.getAtlas("game").findRegion(type == 14 ? "object1" : "object2");
        image.setPosition(x, y);
        image.setSize(60, 60);
        // The origin sits at the center of the 60 by 60 box, so scaling and spinning turn about
        // the center while x, y stay the lower-left corner.
        image.setOrigin(60 / 2, 60 / 2);
        image.color.a = 1.0f;
        image.setScale(1.0f);
        image.setRotation(0.0f);

        DelayAction fade = Actions.delay(0.4f, Actions.alpha(0.0f, 0.4f, null));
        // Runs in parallel with the fade: a 20,20 scale and a 144-degree spin, each over 0.8, so
        // all parts end together before removal.
        ScaleToAction scale = Actions.scaleTo(20.0f, 20.0f, 0.8f, Interpolation.pow2In);

        RotateByAction spin = Actions.action(RotateByAction.class);

        spin.amount = 144.0f;
        spin.duration = 0.8f;
        spin.interpolation = Interpolation.smooth;

        // ReleaseAction runs only after the whole parallel group has finished, at 0.8.
        image.addAction(Actions.sequence(Actions.parallel(fade, scale, spin), ReleaseAction.obtain()));

        GameplayStage.getInstance().addToSlot(image, 4);
    }

    @Override
    public final void reset()
    {
        sprite = null;
    }

    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha)
    {
    	// The batch color is saved as packed bits and restored afterwards, so this actor's alpha
    	// does not tint later draws.
    	float originalColor = batch.getColor().toFloatBits();

        batch.setColor(this.color.r, this.color.g, this.color.b, this.color.a * parentAlpha);
        batch.draw(sprite, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
    	batch.setPackedColor(originalColor);
    }
}
