package com.zentafen.three.game.screen.button;

import com.badlogic.gdx.f.a.b_2;
import com.zentafen.three.game.screen.button.effect.ColorFlashListener;
import com.zentafen.three.game.screen.button.effect.ClickSoundListener;
import com.zentafen.three.game.screen.button.effect.ScalePressListener;

/**
 * Attaches the press-scale, colour-flash and click-sound behaviours to one button and returns the same
 * button so calls can be chained.
 */
public final class ButtonEffects
{
    public static b_2 attachEffects(b_2 button)
    {
        button.a(new ScalePressListener());
        button.a(new ColorFlashListener());
        button.a(new ClickSoundListener());
        return button;
    }
}
