package com.zentafen.three.game.screen.button.effect;

import com.badlogic.gdx.f.a.c.e;
import com.zentafen.three.game.screen.game.gameplay.assets.SoundEffects;

/**
 * Plays a sound effect, passing frames (16) as its argument.
 */
public final class DelayAction extends e
{
    public int frames;
    {
        this.frames = 16;
    }

    @Override
    public final void b()
    {
        SoundEffects.playSound(frames);
    }
}
