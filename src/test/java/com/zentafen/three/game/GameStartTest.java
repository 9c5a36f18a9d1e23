package com.zentafen.three.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zentafen.three.game.screen.menu.MenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: Robolectric hosts the launcher on a 480x800 screen and runs the game loop for some
 * seconds of game time (-Dseconds=N, 5 by default); the engine log goes to the console.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class GameStartTest {
    @Test
    public void launchReachesTheMenu() {
        GameDriver driver = new GameDriver();
        // The run length comes from the seconds property, 5 by default. A value that is not a
        // number makes parseFloat throw.
        driver.runFor(Float.parseFloat(System.getProperty("seconds", "5")));
        System.out.println("Screen shown: " + driver.screen().getClass().getSimpleName());

        // The mdpi qualifier gives one pixel per dp, so the view is 480 by 800 pixels.
        assertEquals(480, driver.launcher.gameView.getWidth());
        assertEquals(800, driver.launcher.gameView.getHeight());
        assertTrue(driver.screen() instanceof MenuScreen);
    }

    @Test
    public void bannerSitsAtTheBottomOverTheGameAndTheScreenStaysOn() {
        AndroidLauncher launcher = new GameDriver().launcher;
        android.view.View banner = launcher.bannerAd;

        // Sharing the game view's parent puts the banner over the game rather than in a layout
        // area of its own.
        assertTrue(banner.getParent() == launcher.gameView.getParent());
        assertEquals(android.view.View.VISIBLE, banner.getVisibility());
        // A bottom of 800 with a height of 50 places the banner from y 750 to 800, the bottom edge
        // of the screen.
        assertEquals(800, banner.getBottom());
        assertEquals(50, banner.getHeight());
        int flags = launcher.getWindow().getAttributes().flags;
        // With this flag set, the display does not sleep while the game is in front.
        assertTrue((flags & android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }
}
