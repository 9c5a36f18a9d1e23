/*
 * Maps numeric sound ids to sound names, loads the matching Sound objects once, and plays them by
 * id. registerSounds must run before any play or stop call, because the loaded-sound map stays
 * null until then. Playing checks the sound setting on every call while stopping does not, so a
 * looping warning can still be silenced after sound is switched off.
 */
package com.zentafen.three.game.screen.game.gameplay.assets;

import com.badlogic.gdx.utils.IntMap;
import com.zentafen.three.game.GameCore;

public final class SoundEffects {

    /**
     * Fixed id-to-name table in which several ids share one name, such as 16 and 17 both naming
     * button1 and 50 to 52 naming add_hyper.
     */
    private static final IntMap<String> soundNames;
    /**
     * Id-to-Sound map, replaced on each registerSounds call; an id with no registered name has no
     * entry and plays nothing.
     */
    private static IntMap<com.badlogic.gdx.audio.Sound> sounds;

    static {
        soundNames = new IntMap<String>(128, 1.0f);
    }

    /**
     * Stops the warning sound, id 43, whatever the sound setting, so a loop started by playWarning
     * ends even if sound was disabled in the meantime; Sound.stop halts every playing instance of
     * it.
     */
    public static void stopWarning() {
        final com.badlogic.gdx.audio.Sound warningSound = SoundEffects.sounds.get(43);
        if (warningSound != null) {
            warningSound.stop();
        }
    }

    public static void registerSounds() {
        SoundEffects.soundNames.put(16, "button1");
        SoundEffects.soundNames.put(17, "button1");
        SoundEffects.soundNames.put(18, "locked");
        SoundEffects.soundNames.put(19, "coming_soon");
        SoundEffects.soundNames.put(20, "score_appear");
        SoundEffects.soundNames.put(21, "stars_appear");
        SoundEffects.soundNames.put(32, "ready_go");
        SoundEffects.soundNames.put(33, "begin");
        SoundEffects.soundNames.put(34, "level_up");
        SoundEffects.soundNames.put(35, "level_complete");
        SoundEffects.soundNames.put(36, "no_more_matches");
        SoundEffects.soundNames.put(37, "out_of_moves");
        SoundEffects.soundNames.put(38, "out_of_time");
        SoundEffects.soundNames.put(40, "shuffle");
        SoundEffects.soundNames.put(42, "flip");
        SoundEffects.soundNames.put(43, "warning");
        SoundEffects.soundNames.put(44, "bonus");
        SoundEffects.soundNames.put(45, "object_fell");
        SoundEffects.soundNames.put(48, "match_3");
        SoundEffects.soundNames.put(49, "match_more");
        SoundEffects.soundNames.put(50, "add_hyper");
        SoundEffects.soundNames.put(51, "add_hyper");
        SoundEffects.soundNames.put(52, "add_hyper");
        SoundEffects.soundNames.put(53, "effect_lightning");
        SoundEffects.soundNames.put(54, "effect_flame");
        SoundEffects.soundNames.put(55, "effect_hyper");
        SoundEffects.soundNames.put(56, "effect_cracker");
        SoundEffects.soundNames.put(57, "effect_clock");
        SoundEffects.soundNames.put(58, "wrong_move");
        SoundEffects.soundNames.put(59, "purchase");
        SoundEffects.soundNames.put(72, "chain_break");
        SoundEffects.soundNames.put(73, "ice_break");
        SoundEffects.soundNames.put(74, "ice_freeze");
        SoundEffects.soundNames.put(75, "box_break");
        // Ids 64 to 68 are put after 72 to 75, which makes no difference because the map is keyed
        // by id.
        SoundEffects.soundNames.put(64, "good");
        SoundEffects.soundNames.put(65, "perfect");
        SoundEffects.soundNames.put(66, "awesome");
        SoundEffects.soundNames.put(67, "spectacular");
        SoundEffects.soundNames.put(68, "unbelievable");

        // Cache the loaded sound for each registered id
        SoundEffects.sounds = new IntMap<com.badlogic.gdx.audio.Sound>(128, 1.0f);
        // Scans 16 to 75, the full span of registered ids, so each named id gets its Sound; a name
        // registered outside this range would never get a loaded sound.
        for (int i = 16; i <= 75; ++i) {
            if (SoundEffects.soundNames.containsKey(i)) {
                SoundEffects.sounds.put(i, GameCore.getInstance().assetLoader.getSound(SoundEffects.soundNames.get(i)));
            }
        }
    }

    /**
     * Does nothing when sound is disabled or the id has no loaded sound, as with 22 or 41, which
     * are not registered.
     */
    public static void playSound(final int soundId) {
        if (GameCore.getInstance().getSettings().isSoundEnabled()) {
            final com.badlogic.gdx.audio.Sound sound = SoundEffects.sounds.get(soundId);
            if (sound != null) {
                sound.play();
            }
        }
    }

    /**
     * Starts the warning, id 43, looping; each call starts another looping instance, and
     * stopWarning ends all of them.
     */
    public static void playWarning() {
        if (GameCore.getInstance().getSettings().isSoundEnabled()) {
            final com.badlogic.gdx.audio.Sound warningSound = SoundEffects.sounds.get(43);
            if (warningSound != null) {
                warningSound.loop();
            }
        }
    }
}
