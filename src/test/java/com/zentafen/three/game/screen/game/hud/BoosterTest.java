/*
 * Drives the four booster buttons of the level 1 HUD with taps and drags through a GameDriver.
 * Each result is read three ways: from the stored per-booster count in the shared preferences,
 * from the count label on the button, and from the board tiles through HudPlay. Hammer and swapper
 * only arm on their first tap and act on a later board tap or drag, while redistribute and diamond
 * act at once. Counts are read with a default of 3, so an unset key counts as three. The last test
 * writes zeros before the level opens.
 */
package com.zentafen.three.game.screen.game.hud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.GameDriver;
import com.zentafen.three.game.screen.game.gameplay.session.GameSession;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The four boosters of a level (3 of each at the start): each tap uses one and does its work on
 * the board; one with none left opens the store for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class BoosterTest {
    /**
     * Takes the first Label found depth first under the button and returns its text, or an empty
     * string when that label is hidden, so a button with none left reads "" rather than "0".
     */
    private static String count(Group button) {
        Label label = HudPlay.all(button, Label.class).get(0);
        return label.visible ? HudPlay.text(label) : "";
    }

    @Test
    public void hammerArmsOnTapThenSmashesTheTappedTile() {
        GameDriver driver = HudPlay.openLevel(1);
        HammerButton hammer = HudPlay.hud().hammerButton;
        driver.tap(hammer);
        assertTrue(hammer.active);
        // Arming alone spends nothing: the count is still 3.
        assertEquals(3, HudPlay.prefs().getInt("hammer.count", 3));

        // The tile is kept so that assertNotSame below can show the cell now holds a different
        // object.
        Tile hit = HudPlay.tile(3, 4);
        // Cell centre in screen coordinates: x(3) = 30 + 60*3 = 210, y(4) = 190 + 60*4 = 430.
        driver.tap(HudPlay.x(3), HudPlay.y(4));
        driver.runFor(2);

        assertFalse(hammer.active);
        assertEquals(2, HudPlay.prefs().getInt("hammer.count", 3));
        assertEquals("2", count(hammer));
        assertNotSame(hit, HudPlay.tile(3, 4));
        // Level 1 starts with 20 moves, so using the hammer must not cost a move.
        assertEquals(20, GameSession.movesLeft);
    }

    @Test
    public void swapperForcesASwapThatMatchesNothing() {
        GameDriver driver = HudPlay.openLevel(1);
        SwapButton swapper = HudPlay.hud().swapButton;
        // A horizontal pair {c, r, c+1, r} of different colours whose exchange lines up nothing;
        // both tiles are held so the crossed assertSame checks below can prove they changed
        // places.
        int[] move = HudPlay.findNonMatchingSwap();
        Tile first = HudPlay.tile(move[0], move[1]);
        Tile second = HudPlay.tile(move[2], move[3]);

        driver.tap(swapper);
        assertTrue(swapper.active);
        HudPlay.swap(driver, move);
        driver.runFor(2);

        assertFalse(swapper.active);
        assertEquals(2, HudPlay.prefs().getInt("swapper.count", 3));
        assertEquals("2", count(swapper));
        // The same two objects, crossed: the second tile now sits in the first cell and the first
        // tile in the second.
        assertSame(second, HudPlay.tile(move[0], move[1]));
        assertSame(first, HudPlay.tile(move[2], move[3]));
    }

    @Test
    public void redistributeShufflesTheBoard() {
        GameDriver driver = HudPlay.openLevel(1);
        // colours() puts -1 where a cell is empty, not in state 0 or not movable, so only plain
        // pieces take part in the comparison.
        int[][] before = HudPlay.colours();
        driver.tap(HudPlay.hud().redistributeButton);
        driver.runFor(3);

        assertEquals(2, HudPlay.prefs().getInt("redistributing.count", 3));
        assertEquals("2", count(HudPlay.hud().redistributeButton));
        // Passes as soon as at least one recorded colour differs after the shuffle.
        assertFalse(Arrays.deepEquals(before, HudPlay.colours()));
    }

    @Test
    public void diamondTurnsATileIntoAHyperGem() {
        GameDriver driver = HudPlay.openLevel(1);
        // No board tap follows, because this booster acts on the button tap alone.
        driver.tap(HudPlay.hud().diamondsButton);
        driver.runFor(2);

        assertEquals(2, HudPlay.prefs().getInt("diamond.count", 3));
        assertEquals("2", count(HudPlay.hud().diamondsButton));
        int hyper = 0;
        for (int col = 0; col < 8; col++) {
            for (int row = 0; row < 8; row++) {
                Tile tile = HudPlay.tile(col, row);
                // Counts tiles of kind 4 over all 64 cells and skips empty ones; exactly one must
                // appear, so none or two fails.
                hyper += tile != null && tile.kind == 4 ? 1 : 0;
            }
        }
        assertEquals(1, hyper);
    }

    /** With none left a booster shows no count, spends nothing and opens the store with its icon. */
    @Test
    public void boosterWithNoneLeftOpensItsStore() throws Exception {
        // Written before the level opens, so the counts are already zero when the HUD is built.
        for (String key : new String[] {"hammer.count", "swapper.count", "redistributing.count", "diamond.count"}) {
            HudPlay.prefs().edit().putInt(key, 0).commit();
        }
        GameDriver driver = HudPlay.openLevel(1);
        GameHud hud = HudPlay.hud();
        Group[] buttons = {hud.hammerButton, hud.swapButton, hud.redistributeButton, hud.diamondsButton};
        String[] icons = {"store-hammer-icon", "store-swapper-icon", "store-redistribute-icon", "store-diamond-icon"};
        // buttons and icons line up by index, so pass i expects the store icon of button i.
        for (int i = 0; i < 4; i++) {
            assertEquals("", count(buttons[i]));
            driver.tap(buttons[i]);
            driver.runFor(0.5f);
            Actor store = HudPlay.game().findActor("store-dialog");
            assertNotNull(icons[i], store);
            assertTrue(icons[i], HudPlay.shows(store, GameCore.getInstance().getTextureRegion("ui", icons[i])));
            // The dialog is taken off the root stage directly, so each pass finds only the dialog
            // its own tap opened.
            HudPlay.game().getRootStage().root.removeActor(store);
        }
        assertFalse(hud.hammerButton.active || hud.swapButton.active);
        // A tap with none left spent nothing: the diamond count stays at 0 and does not go below
        // it.
        assertEquals(0, HudPlay.prefs().getInt("diamond.count", 3));
    }
}
