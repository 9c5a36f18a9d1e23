/*
 * Starts the game at the menu with progress stored in the "match.3.game" preferences, taps through
 * to the level list and reads the pages by child index. Stars and the stored current level are
 * written before start-up, and the start-up rule is then checked through the current-level key.
 * That rule makes the third starless level current unless a higher one is stored. Each page holds
 * 15 level buttons. A button with three children shows a number and stars, and a locked one shows
 * neither. Button images are compared by identity with the regions of the "levels" atlas.
 */
package com.zentafen.three.game.screen.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.GameDriver;
import com.zentafen.three.game.screen.game.gameplay.GameScreen;
import com.zentafen.three.game.screen.game.gameplay.GameplayScreen;
import com.zentafen.three.game.screen.game.gameplay.board.Cell;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;
import com.zentafen.three.game.screen.menu.MenuScreen;

import lib.screens.manager.core.base.api.BaseScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Level select (J3), starting a chosen level (J4), and the rules they rest on: the unlocked level
 * computed at start-up and what each page shows (opened with stars, current, locked).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class LevelSelectTest {
    /**
     * Key of the highest opened level; tests write it before start-up or read it after.
     */
    static final String CURRENT = "com.zentafen.three.game.Settings.CURRENTLEVEL";

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("match.3.game", 0);
    }

    static void stars(int level, int stars) {
        // Stars are kept per level under "star-count-World 1-" plus the level number.
        prefs().edit().putInt("star-count-World 1-" + level, stars).commit();
    }

    /** Starts the game with the stored progress, then taps the menu's levels button. */
    static GameDriver openLevelSelect() {
        GameDriver driver = GameDriver.startAtMenu();
        // The seventh child of the menu root holds the levels button as its first child; the
        // lookup is by index only.
        Group table = (Group) ((BaseScreen) driver.screen()).getStage().root.children.get(6);
        driver.tap((Actor) table.children.get(0));
        assertTrue(driver.screen() instanceof PredefinedLevelsScreen);
        return driver;
    }

    /** The page group: the level buttons first, then the prev/next buttons shown. */
    static Group page(GameDriver driver) {
        Group root = ((BaseScreen) driver.screen()).getStage().root;
        // The page is the last child of the level list's root.
        return (Group) root.children.get(root.children.size - 1);
    }

    static Group levelButton(GameDriver driver, int indexOnPage) {
        // The page's first child is the group of level buttons, in level order.
        return (Group) ((Group) page(driver).children.get(0)).children.get(indexOnPage);
    }

    static String label(Group button) {
        // Only buttons with three children have a number label at index 1; any other button gives
        // null, as locked ones do.
        return button.children.size == 3 ? ((com.badlogic.gdx.scenes.scene2d.ui.Label) button.children.get(1)).text.toString() : null;
    }

    static Object region(Actor image) throws Exception {
        java.lang.reflect.Field region = com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable.class.getDeclaredField("region");
        region.setAccessible(true);
        // The drawable's private region field is read by reflection so it can be compared with
        // atlas regions by identity.
        return region.get(((Image) image).drawable);
    }

    static Object levelsRegion(String name) {
        return GameCore.getInstance().assetLoader.getRegion("levels", name);
    }

    @Test
    public void levelsButtonShowsTheCurrentPageAndPagesThrough() {
        GameDriver driver = openLevelSelect();
        // Opening the level list sets the stored "arcade-mode" flag.
        assertTrue(prefs().getBoolean("arcade-mode", false));
        // Fifteen buttons per page: 20 levels give 15 on the first page and 5 on the second.
        assertEquals(15, ((Group) page(driver).children.get(0)).children.size);
        assertEquals("1", label(levelButton(driver, 0)));

        // Page 1 holds the last five of the 20 levels: a prev button, no next button.
        driver.tap((Actor) page(driver).children.get(1));
        assertEquals(5, ((Group) page(driver).children.get(0)).children.size);
        // Only the button group and the prev button remain.
        assertEquals(2, page(driver).children.size);

        // The prev button, at index 1 again, returns to the first page.
        driver.tap((Actor) page(driver).children.get(1));
        assertEquals(15, ((Group) page(driver).children.get(0)).children.size);
        assertEquals("1", label(levelButton(driver, 0)));
    }

    @Test
    public void tappingAnOpenedLevelStartsIt() {
        GameDriver driver = openLevelSelect();
        // Index 1 is level 2; levelIndex is then 2, counted from one.
        driver.tap(levelButton(driver, 1));
        driver.runFor(1);

        assertTrue(driver.screen() instanceof GameScreen);
        assertEquals("World 1", GameCore.getInstance().getSettings().currentWorld.name);
        assertEquals(2, GameCore.getInstance().getSettings().levelIndex);
    }

    @Test
    public void freshInstallUnlocksTheFirstThreeLevels() {
        GameDriver.startAtMenu();
        // With nothing stored, three levels are opened.
        assertEquals(3, prefs().getInt(CURRENT, 0));
    }

    @Test
    public void unlockReachesTheThirdLevelWithoutStars() {
        stars(1, 3);
        stars(2, 1);
        stars(4, 2);
        GameDriver.startAtMenu();
        // Starless levels 3, 5 and 6: the third of them is the current level.
        assertEquals(6, prefs().getInt(CURRENT, 0));
    }

    @Test
    public void aHigherStoredLevelIsKept() {
        // 17 is above the computed level 3, so it stays.
        prefs().edit().putInt(CURRENT, 17).commit();
        GameDriver driver = openLevelSelect();
        // Page (17 - 1) / 15 = 1, so the first button there reads "16".
        assertEquals(17, prefs().getInt(CURRENT, 0));
        // Level 17 is on the second page.
        assertEquals("16", label(levelButton(driver, 0)));
    }

    @Test
    public void pageShowsOpenedLevelsWithTheirStarsTheCurrentOneAndLockedOnes() throws Exception {
        // Levels 3, 4 and 5 have no stars, so the third of them, 5, becomes current.
        stars(1, 2);
        stars(2, 3);
        GameDriver driver = openLevelSelect();
        // Current level 5: levels 1-4 opened with their stars, 5 current, 6 on locked.
        assertSame(levelsRegion("stars2"), region(levelButton(driver, 0).children.get(2)));
        assertSame(levelsRegion("stars3"), region(levelButton(driver, 1).children.get(2)));
        // Level 3 is opened but has no stars, so it shows the zero-star image.
        assertSame(levelsRegion("stars0"), region(levelButton(driver, 2).children.get(2)));
        assertEquals("5", label(levelButton(driver, 4)));
        assertSame(levelsRegion("opened_level_btn"), region(levelButton(driver, 4).children.get(0)));
        // The locked button has no number label.
        assertNull(label(levelButton(driver, 5)));
        assertSame(levelsRegion("locked_level_btn"), region(levelButton(driver, 5).children.get(0)));

        // A locked level cannot be started.
        driver.tap(levelButton(driver, 5));
        driver.runFor(1);
        // The tap on the locked button leaves the level list on screen.
        assertTrue(driver.screen() instanceof PredefinedLevelsScreen);
    }

    /** Each listed level, opened from the list, settles to a full board: a box is its cell's content. */
    @Test
    public void everyListedLevelStartsWithAFullBoard() {
        // Started once and closed, only to read how many levels the first world lists.
        GameDriver.startAtMenu().close();
        int levels = GameCore.getInstance().gameInfo.worlds.first().levels.size;
        for (int level = 1; level <= levels; level++) {
            prefs().edit().putInt(CURRENT, level).commit();
            GameDriver driver = openLevelSelect();
            // The page opens on the current level, so (level - 1) % 15 is its button there; e.g.
            // level 17 is index 1 on the second page.
            driver.tap(levelButton(driver, (level - 1) % 15));
            // Eight seconds let the board fill and settle before it is checked.
            driver.runFor(8);

            GameplayScreen board = GameplayStage.getInstance().board;
            for (int col = 0; col < 8; col++) {
                for (int row = 0; row < 8; row++) {
                    Cell cell = board.getCell(col, row);
                    // Fails for any cell that is active and can match but holds no piece.
                    assertFalse("level " + level + " " + cell, cell.active && cell.canMatch() && cell.piece == null);
                }
            }
            // The level must not end in a fail dialog while it settles.
            assertNull(((GameScreen) driver.screen()).findActor("fail-dialog"));
            // Each driver is closed before the next pass starts a new one.
            driver.close();
        }
    }

    @Test
    public void backKeyReturnsToTheMenu() {
        GameDriver driver = openLevelSelect();
        // Back from the level list must lead to the menu screen.
        driver.pressBack();
        assertTrue(driver.screen() instanceof MenuScreen);
    }
}
