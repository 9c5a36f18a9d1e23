package com.zentafen.three.game;

import static org.junit.Assert.assertTrue;

import com.zentafen.three.game.screen.menu.MenuScreen;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: Robolectric hosts the launcher on a 480x800 screen and runs the game loop for some
 * seconds of game time (-Dseconds=N, 5 by default); the engine log goes to the console.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class GameStartTest {
    @Test
    public void launchReachesTheMenu() {
        Robolectric.buildActivity(AndroidLauncher.class).setup();
        float seconds = Float.parseFloat(System.getProperty("seconds", "5"));
        ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);

        assertTrue(GameCore.getInstance().e() instanceof MenuScreen);
    }
}
