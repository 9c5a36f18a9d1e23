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
        preferences = Gdx.a.a("match.3.game");
        preferences.a("useless-for-no-lags", "nothing");
    }

    public static int countLevelsBefore(int level, String worldName) {
        for (WorldInfo world : GameCore.getInstance().gameInfo.worlds) {
            if (worldName.equals(world.name)) {
                break;
            }
            level += world.levels.b;
        }
        return level;
    }

    public final int getWinLevelCount(String worldName) {
        return this.preferences.b("win-level-count-" + worldName, 0);
    }

    public final int getStarCount(String worldName, int level) {
        return this.preferences.b("star-count-" + worldName + "-" + level, 0);
    }

    public final void setDiamondCount(int count) {
        this.preferences.a("diamond.count", count).a();
    }

    public final void setArcadeMode(boolean arcade) {
        this.preferences.a("arcade-mode", arcade).a();
    }

    public final boolean isSoundEnabled() {
        return this.preferences.a("sound.enabled");
    }

    public final int getCurrentLevel() {
        return this.preferences.b("com.zentafen.three.game.Settings.CURRENTLEVEL", 1);
    }

    public final int getLevelScore(String worldName, int level) {
        return this.preferences.b(worldName + "-" + level + "-score", 0);
    }

    public final void setHammerCount(int count) {
        this.preferences.a("hammer.count", count).a();
    }

    public final void setSwapperCount(int count) {
        this.preferences.a("swapper.count", count).a();
    }

    public final boolean isArcadeMode() {
        return this.preferences.a("arcade-mode");
    }

    public final int getDiamondCount() {
        return this.preferences.b("diamond.count", 3);
    }

    public final void setRedistributeCount(int count) {
        this.preferences.a("redistributing.count", count).a();
    }

    public final int getHammerCount() {
        return this.preferences.b("hammer.count", 3);
    }

    public final int getSwapperCount() {
        return this.preferences.b("swapper.count", 3);
    }

    public final int getRedistributeCount() {
        return this.preferences.b("redistributing.count", 3);
    }

    public final boolean isFirstSession() {
        return this.preferences.b("first.session", true);
    }
}
