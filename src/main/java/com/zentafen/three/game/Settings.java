/*
 * Typed getters and setters over one libGDX preferences file, plus the in-memory current world and
 * level. The diamond, hammer, swapper and redistribute counts read as 3 when never stored, and
 * each setter flushes at once so the value is written to storage right away. Per-level keys are
 * built by joining the world name and level number.
 */
package com.zentafen.three.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.zentafen.three.game.screen.world.logic.WorldInfo;

public final class Settings {
    public Preferences preferences;
    public WorldInfo currentWorld;
    public int levelIndex;
    public int levelNumber;

    public Settings() {
        preferences = Gdx.app.getPreferences("match.3.game");
        preferences.putString("useless-for-no-lags", "nothing");
    }

    /**
     * Turns a level number within a world into a number across all worlds by adding the level
     * counts of every world listed before the named one. Example: with worlds of 20 and 30 levels,
     * level 5 of the third world gives 55; an unknown name adds up every world.
     */
    public static int countLevelsBefore(int level, String worldName) {
        for (WorldInfo world : GameCore.getInstance().gameInfo.worlds) {
            if (worldName.equals(world.name)) {
                break;
            }
            level += world.levels.size;
        }
        return level;
    }

    public final int getWinLevelCount(String worldName) {
        return this.preferences.getInteger("win-level-count-" + worldName, 0);
    }

    public final int getStarCount(String worldName, int level) {
        return this.preferences.getInteger("star-count-" + worldName + "-" + level, 0);
    }

    public final void setDiamondCount(int count) {
        this.preferences.putInteger("diamond.count", count).flush();
    }

    public final void setArcadeMode(boolean arcade) {
        this.preferences.putBoolean("arcade-mode", arcade).flush();
    }

    /**
     * Reads false when never stored, unlike the item counts, which read 3.
     */
    public final boolean isSoundEnabled() {
        return this.preferences.getBoolean("sound.enabled");
    }

    public final int getCurrentLevel() {
        return this.preferences.getInteger("com.zentafen.three.game.Settings.CURRENTLEVEL", 1);
    }

    public final int getLevelScore(String worldName, int level) {
        return this.preferences.getInteger(worldName + "-" + level + "-score", 0);
    }

    public final void setHammerCount(int count) {
        this.preferences.putInteger("hammer.count", count).flush();
    }

    public final void setSwapperCount(int count) {
        this.preferences.putInteger("swapper.count", count).flush();
    }

    public final boolean isArcadeMode() {
        return this.preferences.getBoolean("arcade-mode");
    }

    public final int getDiamondCount() {
        return this.preferences.getInteger("diamond.count", 3);
    }

    public final void setRedistributeCount(int count) {
        // Uses the key redistributing.count, which is the same key getRedistributeCount reads.
        this.preferences.putInteger("redistributing.count", count).flush();
    }

    public final int getHammerCount() {
        return this.preferences.getInteger("hammer.count", 3);
    }

    public final int getSwapperCount() {
        return this.preferences.getInteger("swapper.count", 3);
    }

    public final int getRedistributeCount() {
        return this.preferences.getInteger("redistributing.count", 3);
    }

    public final boolean isFirstSession() {
        return this.preferences.getBoolean("first.session", true);
    }
}
