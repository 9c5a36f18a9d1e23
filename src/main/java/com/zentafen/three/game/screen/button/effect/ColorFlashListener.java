/*
 * Turns a pressed actor to a flash colour (grey by default) with no fade, then fades it back over
 * 0.1 seconds on release to the colour it had on its first press. A flashing flag turns away
 * further touches until release, so each accepted touchDown is paired with one touchUp.
 */
package com.zentafen.three.game.screen.button.effect;

import com.badlogic.gdx.scenes.scene2d.actions.ColorAction;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.graphics.Color;

public final class ColorFlashListener extends InputListener
{
    private Color flashColor;
    private Color originalColor;
    private boolean flashing;

    private ColorFlashListener(Color flashColor)
    {
        // Copies the argument into a Color this listener owns, so later changes to the caller's
        // colour do not alter the flash.
        this.flashColor = new Color(Color.GRAY);
        this.flashColor.set(flashColor);
    }

    public ColorFlashListener()
    {
        this(Color.GRAY);
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
    {
        if (this.flashing)
        {
            // Returning false means this extra touch gets no touchUp here, so the held flash is
            // not ended early.
            return false;
        }
        else
        {
            this.flashing = true;

            if (this.originalColor == null)
            {
                // Captured only on the first press and reused after that, so every release fades
                // back to that first colour.
                this.originalColor = new Color(event.listenerActor.color);
            }

            // A zero-duration ColorAction sets the flash colour on the actor's next act, with no
            // transition.
            ColorAction action = com.badlogic.gdx.scenes.scene2d.actions.Actions.color(this.flashColor, 0.0F);
            event.listenerActor.addAction(action);
            return true;
        }
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button)
    {
        this.flashing = false;
        ColorAction action = com.badlogic.gdx.scenes.scene2d.actions.Actions.color(originalColor, 0.1F);
        event.listenerActor.addAction(action);
    }
}
