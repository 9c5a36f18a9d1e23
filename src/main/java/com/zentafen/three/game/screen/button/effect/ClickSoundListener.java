package com.zentafen.three.game.screen.button.effect;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zentafen.three.game.screen.game.gameplay.assets.SoundEffects;

/**
 * Plays the sound effect soundId (16 unless set) when clicked.
 */
public final class ClickSoundListener extends ClickListener
{
    /**
     * Public so a button can pick another effect after construction. The value is read on every
     * click.
     */
    public int soundId;
    {
        this.soundId = 16;
    }

    @Override
    public final void clicked()
    {
        SoundEffects.playSound(soundId);
    }
}
