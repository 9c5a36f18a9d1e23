/*
 * Shrinks a pressed actor to 95% of its current scale around its centre and restores the saved
 * scale on release. A pressed flag ignores other touches until then.
 */
package com.zentafen.three.game.screen.button.effect;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public final class ScalePressListener extends InputListener
{
    private boolean pressed;
    private float pressScale;
    private float originalScaleX;
    private float originalScaleY;

    public ScalePressListener()
    {
        this.pressScale = 0.95F;
        this.originalScaleX = 1;
        this.originalScaleY = 1;
    }

    @Override
    public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button)
    {
        if (this.pressed)
        {
            return false;
        }
        else
        {
            this.pressed = true;
            Actor actor = event.listenerActor;
            // Centring the origin makes the shrink pull in evenly from every side rather than
            // toward the actor's origin corner.
            actor.setOrigin(actor.width / 2, actor.height / 2);
            this.originalScaleX = actor.scaleX;
            this.originalScaleY = actor.scaleY;
            // Example: a scale of 2×1 becomes 1.9×0.95. Returning true makes the stage send this
            // listener the matching touchUp.
            actor.setScale(this.originalScaleX * this.pressScale, this.originalScaleY * this.pressScale);
            return true;
        }
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button)
    {
        this.pressed = false;
        Actor actor = event.listenerActor;
        // Restores the scale saved at touchDown, not 1, so actors that were already scaled return
        // to their own size.
        actor.setScale(originalScaleX, originalScaleY);
    }
}
