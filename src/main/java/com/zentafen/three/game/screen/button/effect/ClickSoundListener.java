package com.zentafen.three.game.screen.button.effect;

import com.badlogic.gdx.f.a.c.e;
import com.zentafen.three.game.screen.game.gameplay.assets.SoundEffects;

/**
 * Plays the sound effect soundId (16 unless set) when clicked.
 */
public final class ClickSoundListener extends e
{
    public int soundId;
    {
        this.soundId = 16;
    }

    @Override
    public final void b()
    {
        SoundEffects.playSound(soundId);
    }
}
