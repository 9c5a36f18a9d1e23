package com.zentafen.three.game.screen.game.gameplay.assets;

import com.badlogic.gdx.utils.IntMap;
import com.zentafen.three.game.GameCore;

/**
 * Holds the sound ids and their loaded sounds. Every method besides registerSounds reads the
 * sounds table, so registerSounds must run first.
 */
public final class SoundEffects {

    private static final IntMap<String> soundNames;
    private static IntMap<com.badlogic.gdx.audio.Sound> sounds;

    static {
        soundNames = new IntMap<String>(128, 1.0f);
    }

    public static void stopWarning() {
        // Uses the same id 43 that playWarning starts, so this acts on the same sound object.
        final com.badlogic.gdx.audio.Sound warningSound = SoundEffects.sounds.a(43);
        if (warningSound != null) {
            warningSound.d();
        }
    }

    /**
     * Several ids share one asset: 16 and 17 both use "button1", and 50 to 52 all use "add_hyper".
     * Ids left out (such as 22 to 31) get no sound, so playing them does nothing.
     */
    public static void registerSounds() {
        SoundEffects.soundNames.a(16, "button1");
        SoundEffects.soundNames.a(17, "button1");
        SoundEffects.soundNames.a(18, "locked");
        SoundEffects.soundNames.a(19, "coming_soon");
        SoundEffects.soundNames.a(20, "score_appear");
        SoundEffects.soundNames.a(21, "stars_appear");
        SoundEffects.soundNames.a(32, "ready_go");
        SoundEffects.soundNames.a(33, "begin");
        SoundEffects.soundNames.a(34, "level_up");
        SoundEffects.soundNames.a(35, "level_complete");
        SoundEffects.soundNames.a(36, "no_more_matches");
        SoundEffects.soundNames.a(37, "out_of_moves");
        SoundEffects.soundNames.a(38, "out_of_time");
        SoundEffects.soundNames.a(40, "shuffle");
        SoundEffects.soundNames.a(42, "flip");
        SoundEffects.soundNames.a(43, "warning");
        SoundEffects.soundNames.a(44, "bonus");
        SoundEffects.soundNames.a(45, "object_fell");
        SoundEffects.soundNames.a(48, "match_3");
        SoundEffects.soundNames.a(49, "match_more");
        SoundEffects.soundNames.a(50, "add_hyper");
        SoundEffects.soundNames.a(51, "add_hyper");
        SoundEffects.soundNames.a(52, "add_hyper");
        SoundEffects.soundNames.a(53, "effect_lightning");
        SoundEffects.soundNames.a(54, "effect_flame");
        SoundEffects.soundNames.a(55, "effect_hyper");
        SoundEffects.soundNames.a(56, "effect_cracker");
        SoundEffects.soundNames.a(57, "effect_clock");
        SoundEffects.soundNames.a(58, "wrong_move");
        SoundEffects.soundNames.a(59, "purchase");
        SoundEffects.soundNames.a(72, "chain_break");
        SoundEffects.soundNames.a(73, "ice_break");
        SoundEffects.soundNames.a(74, "ice_freeze");
        SoundEffects.soundNames.a(75, "box_break");
        SoundEffects.soundNames.a(64, "good");
        SoundEffects.soundNames.a(65, "perfect");
        SoundEffects.soundNames.a(66, "awesome");
        SoundEffects.soundNames.a(67, "spectacular");
        SoundEffects.soundNames.a(68, "unbelievable");

        // Cache the loaded sound for each registered id
        SoundEffects.sounds = new IntMap<com.badlogic.gdx.audio.Sound>(128, 1.0f);
        // The range 16 to 75 must cover every id registered above. An id outside it is named but
        // never loaded.
        for (int i = 16; i <= 75; ++i) {
            if (SoundEffects.soundNames.b(i)) {
                SoundEffects.sounds.a(i, GameCore.getInstance().assetLoader.getSound(SoundEffects.soundNames.a(i)));
            }
        }
    }

    /**
     * The setting is checked on every call, so turning sound off stops new sounds at once. Ids
     * with no loaded sound are ignored.
     */
    public static void playSound(final int soundId) {
        if (GameCore.getInstance().getSettings().isSoundEnabled()) {
            final com.badlogic.gdx.audio.Sound sound = SoundEffects.sounds.a(soundId);
            if (sound != null) {
                sound.a();
            }
        }
    }

    /**
     * Not started when sound is off. stopWarning does not check the setting.
     */
    public static void playWarning() {
        if (GameCore.getInstance().getSettings().isSoundEnabled()) {
            final com.badlogic.gdx.audio.Sound warningSound = SoundEffects.sounds.a(43);
            if (warningSound != null) {
                warningSound.c();
            }
        }
    }
}
