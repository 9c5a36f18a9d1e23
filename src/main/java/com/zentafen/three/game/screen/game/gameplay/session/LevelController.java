/*
 * Keeps the player's game options and mode counters, and reports game endings and level results.
 * setMode picks the active Counter for a mode, creating it on first use and reusing it afterwards
 * so its progress survives mode switches. checkGameEnd and recordLevelResult read the current
 * world and level from Settings and send a "GAME OVER" event through GameCore.trackEvent.
 * recordLevelResult also stores best results in preferences.
 */
package com.zentafen.three.game.screen.game.gameplay.session;

import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.board2.GameMode;
import com.zentafen.three.game.screen.game.gameplay.util.CryptoUtils;

public final class LevelController {
    public Counter movesCounter;
    public TimedCounter timedCounter;
    /**
     * Transient, so only movesCounter and timedCounter are serialized. After loading, setMode must
     * run to point this at one of them.
     */
    public transient Counter activeCounter;
    public transient int activeMode;
    public int maxBoosters = 6;
    public boolean showHints = true;
    public int startLives = 3;
    public int maxLives = 6;
    public int boosterCount = 3;
    public int hammerCount;
    public int shuffleCount;
    public int freeMoves;

    private static com.badlogic.gdx.utils.Json jsonSettings;
    private static java.security.Key saveKey;

    static {
        // Writes standard JSON, with prototypes off so every field is written even at its default
        // value. Unknown fields are ignored on read, so data with extra fields still loads.
        jsonSettings = new com.badlogic.gdx.utils.Json();
        jsonSettings.outputType = com.badlogic.gdx.utils.JsonWriter.OutputType.json;
        jsonSettings.usePrototypes = false;
        jsonSettings.ignoreUnknownFields = true;
        saveKey = new javax.crypto.spec.SecretKeySpec(CryptoUtils.toKeyBytes("0000000000000000"), "DES");
    }

    /**
     * Mode 0 clears the active counter. LEVELS mode uses no Counter, so activeCounter is null
     * there. A value that matches no case sets activeMode but leaves the previous counter active.
     */
    public final void setMode(int mode) {
        activeMode = mode;
        if (mode != 0) {
            if (mode == GameMode.MOVES) {
                if (movesCounter == null) {
                    movesCounter = new Counter(this);
                }
                activeCounter = movesCounter;
            } else if (mode == GameMode.TIMED) {
                if (timedCounter == null) {
                    timedCounter = new TimedCounter(this);
                }
                activeCounter = timedCounter;
            } else if (mode == GameMode.LEVELS) {
                activeCounter = null;
            }
        } else {
            activeMode = 0;
            activeCounter = null;
        }
    }

    public final boolean isLevelsMode() {
        return activeMode == GameMode.LEVELS;
    }

    public final boolean isMovesMode() {
        return activeMode == GameMode.MOVES;
    }

    /**
     * Outside LEVELS mode this dereferences activeCounter, so setMode with MOVES or TIMED must
     * have run first. In LEVELS mode every call sets GameSession.gameOver and sends an event
     * naming the world and the level index.
     */
    public final void checkGameEnd() {
        // In any mode other than LEVELS the end is reported once; the gameOver flag stops repeated
        // events on later calls.
        if (!isLevelsMode()) {
            if (!activeCounter.gameOver) {
                activeCounter.gameOver = true;
                GameCore.getInstance().trackEvent("GAME OVER", "TIME_LOSE", "SCORE: " + activeCounter.score);
            }
            return;
        }

        GameSession.gameOver = true;

        com.zentafen.three.game.Settings settings = GameCore.getInstance().getSettings();
        int level = settings.levelIndex;
        String worldId = settings.currentWorld.name;

        GameCore.getInstance().trackEvent("GAME OVER", "WIN", "World: <" + worldId + ">, level: " + level);
    }

    /**
     * Saves a level's score and stars only when they beat the stored values; equal values are not
     * rewritten. Each put is flushed at once.
     */
    public static void recordLevelResult(int stars, int score) {
        com.zentafen.three.game.Settings settings = GameCore.getInstance().getSettings();
        int level = settings.levelIndex;
        String worldId = settings.currentWorld.name;

        if (score > settings.getLevelScore(worldId, level)) {
            settings.preferences.putInteger(worldId + "-" + level + "-score", score).flush();
        }

        if (stars > settings.getStarCount(worldId, level)) {
            settings.preferences.putInteger("star-count-" + worldId + "-" + level, stars).flush();
        }

        // The global level number is the count of levels before this one plus 1. If 20 come
        // before, it is 21; when any star was earned, a stored unlock of 15 becomes 21, while a
        // stored 25 stays.
        int globalLevel = com.zentafen.three.game.Settings.countLevelsBefore(level, worldId) + 1;
        if (stars > 0) {
            int unlocked = settings.preferences.getInteger("com.zentafen.three.game.Settings.CURRENTLEVEL", 1);
            if (unlocked < globalLevel) {
                settings.preferences.putInteger("com.zentafen.three.game.Settings.CURRENTLEVEL", globalLevel).flush();
            }
        }

        // The world's win-level count rises to this level index when that is higher, whether or
        // not a star was earned.
        if (level > settings.getWinLevelCount(worldId)) {
            settings.preferences.putInteger("win-level-count-" + worldId, level).flush();
        }

        GameCore.getInstance().trackEvent("GAME OVER", "WIN", "World: <" + worldId + ">, level: " + level);
    }
}
