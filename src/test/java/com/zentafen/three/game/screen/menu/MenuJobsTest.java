/*
 * Drives the game through Robolectric on a 480 by 800 mdpi screen and checks what each menu
 * control does. Each test starts a GameDriver and finds an actor by its position among the current
 * stage's root children. It then taps, drags or presses back through the driver and runs frames
 * with runFor so that animations and delayed steps finish. Results are read from the current
 * screen and from the SharedPreferences file the game writes. They are also read from the intent
 * Robolectric recorded and from whether the launcher Activity is finishing.
 */
package com.zentafen.three.game.screen.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zentafen.three.game.GameDriver;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.GameScreen;
import com.zentafen.three.game.screen.game.gameplay.board2.GameMode;
import com.zentafen.three.game.screen.help.HelpScreen;
import com.zentafen.three.game.screen.splash.SplashScreen;

import lib.screens.manager.core.base.api.BaseScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The menu's jobs: sound toggle, timed game, help and back, rate us, and the back key (J15). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class MenuJobsTest {
    // The menu adds its actors in this order: background, sound, logo, help, store, rate, table.
    static final int SOUND = 1, HELP = 3, STORE = 4, RATE = 5, TABLE = 6;

    /**
     * Indexes the root children of whichever BaseScreen is current, so it serves the help screen
     * too; if the add order changes, a test taps the wrong actor or fails on the cast.
     */
    static Actor menuActor(GameDriver driver, int index) {
        return (Actor) ((BaseScreen) driver.screen()).getStage().root.children.get(index);
    }

    /**
     * Opens the same preferences file the game stores its settings in; mode 0 is MODE_PRIVATE.
     */
    static SharedPreferences prefs(GameDriver driver) {
        return driver.launcher.getSharedPreferences("match.3.game", 0);
    }

    @Test
    public void soundButtonFlipsTheStoredSetting() {
        GameDriver driver = GameDriver.startAtMenu();
        // An absent key reads as false; each later read defaults to the value it must not be, so a
        // tap that stores nothing fails the assertion (with before false, the read after the first
        // tap defaults to false while true is expected).
        boolean before = prefs(driver).getBoolean("sound.enabled", false);

        driver.tap(menuActor(driver, SOUND));
        assertEquals(!before, prefs(driver).getBoolean("sound.enabled", before));

        driver.tap(menuActor(driver, SOUND));
        assertEquals(before, prefs(driver).getBoolean("sound.enabled", !before));
    }

    @Test
    public void helpOpensAndItsBackButtonReturnsToTheMenu() {
        GameDriver driver = GameDriver.startAtMenu();
        driver.tap(menuActor(driver, HELP));
        assertTrue(driver.screen() instanceof HelpScreen);

        // The back button is the last actor of the help screen.
        BaseScreen help = (BaseScreen) driver.screen();
        driver.tap((Actor) help.getStage().root.children.get(help.getStage().root.children.size - 1));
        assertTrue(driver.screen() instanceof MenuScreen);
    }

    @Test
    public void helpPagesSwipedByADragSnapToAPage() {
        GameDriver driver = GameDriver.startAtMenu();
        driver.tap(menuActor(driver, HELP));
        // background, pages (snap pane (scroll pane (page strip)), frame), back button
        com.badlogic.gdx.scenes.scene2d.Group pages = (com.badlogic.gdx.scenes.scene2d.Group) menuActor(driver, 1);
        // The strip's x is the scroll offset; a page is 480 pixels wide (480dp at mdpi), so the
        // second page shows at x = -480.
        Actor strip = child(child(child(pages, 0), 0), 0);

        // A drag over more than half a page moves on to the next page.
        driver.drag(400, 400, 100, 400);
        driver.runFor(0.5f);
        assertEquals(-480, strip.x, 0);
        // A shorter one springs back to the page shown.
        driver.drag(400, 400, 300, 400);
        driver.runFor(0.5f);
        assertEquals(-480, strip.x, 0);
        driver.drag(100, 400, 400, 400);
        driver.runFor(0.5f);
        assertEquals(0, strip.x, 0);
    }

    private static Actor child(Actor group, int index) {
        return (Actor) ((com.badlogic.gdx.scenes.scene2d.Group) group).children.get(index);
    }

    @Test
    public void rateUsOpensTheStorePage() {
        GameDriver driver = GameDriver.startAtMenu();
        driver.tap(menuActor(driver, RATE));

        // Robolectric records the intent instead of starting an activity; if none was started this
        // is null and the next line throws.
        Intent intent = Shadows.shadowOf(driver.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.zentafen.three.game", intent.getDataString());
    }

    @Test
    public void backClosesTheStoreThenLeavesTheGame() {
        GameDriver driver = GameDriver.startAtMenu();
        driver.tap(menuActor(driver, STORE));
        BaseScreen menu = (BaseScreen) driver.screen();
        assertTrue(menu.findActor("store-dialog") != null);

        driver.pressBack();
        // One second lets the dialog's closing finish before it is looked up; the Activity must
        // still be running, so the first back went only to the dialog.
        driver.runFor(1);
        assertNull(menu.findActor("store-dialog"));
        assertFalse(driver.launcher.isFinishing());

        driver.pressBack();
        driver.runFor(0.5f);
        assertTrue(driver.launcher.isFinishing());
    }

    @Test
    public void timeButtonStartsATimedGameWhereBackTogglesPause() {
        GameDriver driver = GameDriver.startAtMenu();
        com.badlogic.gdx.scenes.scene2d.Group table = (com.badlogic.gdx.scenes.scene2d.Group) menuActor(driver, TABLE);
        // Child 1 of the menu's table is the button that starts the timed game; the default of
        // true makes an unwritten key fail.
        driver.tap((Actor) table.children.get(1));
        assertTrue(driver.screen() instanceof GameScreen);
        assertFalse(prefs(driver).getBoolean("arcade-mode", true));
        assertEquals(GameMode.TIMED, GameCore.gameplayState.activeMode);

        driver.runFor(3);
        GameScreen game = (GameScreen) driver.screen();
        driver.pressBack();
        assertTrue(game.findActor("pause-dialog") != null);
        driver.pressBack();
        driver.runFor(0.5f);
        assertNull(game.findActor("pause-dialog"));
    }

    @Test
    public void backOnHelpReturnsToTheMenu() {
        GameDriver driver = GameDriver.startAtMenu();
        driver.tap(menuActor(driver, HELP));
        driver.pressBack();
        assertTrue(driver.screen() instanceof MenuScreen);
    }

    @Test
    public void backOnTheSplashLeavesTheGame() {
        // Built without startAtMenu, so a tenth of a second of frames leaves it on the splash; the
        // finishing check follows the key press with no frames run.
        GameDriver driver = new GameDriver();
        driver.runFor(0.1f);
        assertTrue(driver.screen() instanceof SplashScreen);
        driver.pressBack();
        assertTrue(driver.launcher.isFinishing());
    }
}
