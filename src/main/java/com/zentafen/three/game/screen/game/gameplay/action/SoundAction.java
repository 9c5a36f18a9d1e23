package com.zentafen.three.game.screen.game.gameplay.action;

import com.zentafen.three.game.screen.game.gameplay.assets.SoundEffects;

/**
 * One-shot action that plays the sound in soundId.
 */
public class SoundAction extends OnceAction {
    private int soundId;

    /**
     * afterDelay builds a pooled SoundAction with a fixed sound id of 56 and wraps it in a delay
     * of f seconds, so the sound plays once the delay ends.
     */
    public static com.badlogic.gdx.scenes.scene2d.Action afterDelay(float f) {
        SoundAction soundAction = com.badlogic.gdx.scenes.scene2d.actions.Actions.action(SoundAction.class);
        soundAction.soundId = 56;
        return com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(f, soundAction);
    }

    @Override
    public final void run() {
        SoundEffects.playSound(this.soundId);
    }
}
