package com.zentafen.three.game.screen.button;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zentafen.three.game.screen.button.effect.ColorFlashListener;
import com.zentafen.three.game.screen.button.effect.ClickSoundListener;
import com.zentafen.three.game.screen.button.effect.ScalePressListener;

/**
 * Attaches the press-scale, colour-flash and click-sound behaviours to one button and returns the same
 * button so calls can be chained.
 */
public final class ButtonEffects
{
    public static Actor attachEffects(Actor button)
    {
        button.addListener(new ScalePressListener());
        button.addListener(new ColorFlashListener());
        button.addListener(new ClickSoundListener());
        return button;
    }
}
