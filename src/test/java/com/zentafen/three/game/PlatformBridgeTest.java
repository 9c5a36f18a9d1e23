/*
 * Robolectric tests that launch the game to its menu with GameDriver and check what the platform
 * bridge does to Settings counts, interstitial openings and analytics hits. The helpers reach
 * buttons and dialogs by child index in the scene2d tree, so they depend on the order in which
 * each screen adds its actors. Level tests write the current level into the match.3.game
 * preferences before startAtMenu, so the launch already sees it. Each test gets a new GameCore
 * from GameDriver, but the preferences and the Analytics tracker are not reset within a test.
 */
package com.zentafen.three.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.analytics.Tracker;
import com.zentafen.three.game.screen.game.gameplay.GameScreen;
import com.zentafen.three.game.screen.game.gameplay.board2.GameMode;
import com.zentafen.three.game.screen.game.gameplay.session.GameSession;
import com.zentafen.three.game.screen.game.gameplay.session.TimedCounter;
import com.zentafen.three.game.screen.game.gameplay.popup.store.StoreDialog;

import java.util.Map;

import lib.screens.manager.core.base.api.BaseScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The jobs that go through the platform bridge: store purchases (J7), rewarded ads (J8), restore
 * (J9), interstitials (J11), analytics (J13) and the first-session event (J14).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class PlatformBridgeTest {
    /**
     * Read through GameCore at each call, because every GameDriver launch installs a new GameCore
     * and a Settings kept from before could belong to an earlier launch.
     */
    static Settings settings() {
        return GameCore.getInstance().getSettings();
    }

    /**
     * Follows child indices down from group; for example child(root, 6, 0) is the first child of
     * the root's seventh child. Each step before the last must land on a Group or the cast throws,
     * and an index out of range throws as well.
     */
    static Actor child(Actor group, int... path) {
        Actor actor = group;
        for (int index : path) {
            actor = (Actor) ((Group) actor).children.get(index);
        }
        return actor;
    }

    /** Taps the menu's store button; the store dialog is the stage's top actor. */
    static StoreDialog openStore(GameDriver driver) {
        Group root = ((BaseScreen) driver.screen()).getStage().root;
        // The store button is the menu root's fifth child; the dialog it opens is added after the
        // menu's own actors, so it is taken from the end of the list.
        driver.tap((Actor) root.children.get(4));
        driver.runFor(0.5f);
        return (StoreDialog) root.children.get(root.children.size - 1);
    }

    static Tracker tracker() {
        // Each recorded hit is a map of parameters; lastHit reads the final entry of this list.
        return Analytics.getInstance().getTracker(TrackerTarget.APP);
    }

    /**
     * Throws if no hit has been recorded yet.
     */
    static Map<String, String> lastHit() {
        return tracker().hits.get(tracker().hits.size() - 1);
    }

    /** Starts level n (1-based, on the first page) from the level select. */
    static GameScreen startLevel(GameDriver driver, int n) {
        // The menu root's seventh child is the table of mode buttons; its first button opens the
        // level select and its second starts timed mode.
        Group table = (Group) child(((BaseScreen) driver.screen()).getStage().root, 6);
        driver.tap((Actor) table.children.get(0));
        Group root = ((BaseScreen) driver.screen()).getStage().root;
        // On the level select the last root child is the page, its first child holds the level
        // buttons, and index n - 1 is level n.
        driver.tap(child(root, root.children.size - 1, 0, n - 1));
        driver.runFor(1);
        return (GameScreen) driver.screen();
    }

    @Test
    public void buyingIsUnpaidUntilThePurchaseGoesThrough() {
        GameDriver driver = GameDriver.startAtMenu();
        // Taken before the store opens, so any grant shows up as a difference from this count.
        int diamonds = settings().getDiamondCount();
        StoreDialog store = openStore(driver);

        // The first price row's buy button: 10 diamonds. The stand-in billing does not take payment.
        driver.tap(child(store.panel, 3, 1, 1));
        // Half a second lets the purchase request reach billing and be refused; the count must not
        // change.
        driver.runFor(0.5f);
        assertEquals(diamonds, settings().getDiamondCount());
        boolean refused = false;
        // The refusal shows only in the log, so every message under the APlatform tag is scanned
        // for the error line.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("APlatform")) {
            refused |= item.msg.equals("Billing init error: 3");
        }
        assertTrue("the purchase reached billing and was refused", refused);

        // Marking the product purchased runs the grant path directly: 10 diamonds are added, and
        // afterwards a(...) on the processor returns false for that product.
        driver.launcher.bridge.billingProcessor.markPurchased("match3diamond.10");
        assertEquals(diamonds + 10, settings().getDiamondCount());
        assertFalse(driver.launcher.bridge.billingProcessor.a("match3diamond.10"));
    }

    @Test
    public void adCooldownIsKeptWhileTheGameIsLeftAndCountsOnMeanwhile() {
        GameDriver driver = GameDriver.startAtMenu();
        // Five minutes of cooldown are left when the player leaves.
        GameCore.getInstance().adTimer.remainingSeconds = 300;
        driver.leave();
        android.content.SharedPreferences prefs = driver.launcher.getSharedPreferences("match.3.game", 0);
        // Leaving stores the remaining seconds under adwatch.timeout.
        assertEquals(300, prefs.getInt("adwatch.timeout", 0));

        // The player comes back two minutes later.
        prefs.edit().putLong("ad.watch.time", prefs.getLong("ad.watch.time", 0) - 120000).commit();
        // ad.watch.time was moved back 120000 ms, so on return 120 seconds count as passed: 300 -
        // 120 = 180, checked within one second.
        driver.comeBack();
        assertEquals(180, GameCore.getInstance().adTimer.remainingSeconds, 1);
    }

    @Test
    public void restoreGrantsAndConsumesEveryOwnedProduct() {
        GameDriver driver = GameDriver.startAtMenu();
        PlatformBridge bridge = driver.launcher.bridge;
        // Products bought earlier (e.g. on another device) are owned but not yet granted here.
        BillingProcessor owned = new BillingProcessor(driver.launcher, new BillingProcessor.IBillingHandler() {
            // The callbacks do nothing; this processor only serves as the list of owned products.
            public void a(int errorCode) {}
            public void b() {}
            public void a(String productId) {}
            public void a() {}
        });
        // The counts checked below are each 3 above the amount in the product id, for example 30
        // diamonds giving 33.
        for (String id : new String[] {"match3diamond.30", "match3swapper.70", "match3redistribute.10", "match3hammer.1000"}) {
            owned.markPurchased(id);
        }
        // The restore reads its purchases from the processor put here.
        bridge.billingProcessor = owned;

        // Runs the restore on the bridge; each owned product must be granted and then consumed.
        bridge.a();
        assertEquals(33, settings().getDiamondCount());
        assertEquals(73, settings().getSwapperCount());
        assertEquals(13, settings().getRedistributeCount());
        assertEquals(1003, settings().getHammerCount());
        // Consumed, so the processor no longer reports the swapper pack.
        assertFalse(owned.a("match3swapper.70"));
    }

    /** Counts the interstitials shown from now on; closing one still reaches the game's listener. */
    static int[] countInterstitials(GameDriver driver) {
        // The game's own listener is kept, so closing an ad still reaches the game as it does
        // without the counter.
        final AdListener game = new InterstitialAdListener(driver.launcher);
        // A one-element array lets the anonymous listener raise a count that the caller also
        // reads.
        final int[] shown = {0};
        driver.launcher.interstitialAd.setAdListener(new AdListener() {
            public void onAdOpened() { shown[0]++; }
            public void onAdClosed() { game.onAdClosed(); }
        });
        return shown;
    }

    static void runUntilShown(GameDriver driver, GameScreen screen, String dialog) {
        // Polls every 0.25 s at most 240 times, which is 60 seconds of game time, and stops as
        // soon as an actor with that name exists; the assert fails if it never appears.
        for (int i = 0; i < 240 && screen.findActor(dialog) == null; i++) {
            driver.runFor(0.25f);
        }
        assertNotNull(screen.findActor(dialog));
    }

    @Test
    public void interstitialShowsAfterTwoCountedScreenChangesInLevelMode() {
        RuntimeEnvironment.getApplication().getSharedPreferences("match.3.game", 0).edit()
                .putInt("com.zentafen.three.game.Settings.CURRENTLEVEL", 6).commit();
        GameDriver driver = GameDriver.startAtMenu();
        int[] shown = countInterstitials(driver);

        // Level 6 has 60 seconds; it fails when the time is out, with one counted change so far.
        GameScreen screen = startLevel(driver, 6);
        // 70 seconds covers the 60-second limit and the fail popup.
        driver.runFor(70);
        assertNotNull(screen.findActor("fail-dialog"));
        // No ad yet: one counted change is below the two needed.
        assertEquals(0, shown[0]);

        // Replay counts a second change: the next fail shows the ad.
        Group fail = (Group) screen.findActor("fail-dialog");
        // Child 2 of the dialog's second child is the replay button.
        driver.tap(child(fail, 1, 2));
        // Replay sets a new screen, so the reference is taken again.
        screen = (GameScreen) driver.screen();
        driver.runFor(70);
        assertNotNull(screen.findActor("fail-dialog"));
        assertEquals(1, shown[0]);
    }

    @Test
    public void winningLevelTenOfTheFirstWorldShowsAnInterstitialAtOnce() {
        RuntimeEnvironment.getApplication().getSharedPreferences("match.3.game", 0).edit()
                .putInt("com.zentafen.three.game.Settings.CURRENTLEVEL", 10).commit();
        GameDriver driver = GameDriver.startAtMenu();
        int[] shown = countInterstitials(driver);
        GameScreen screen = startLevel(driver, 10);
        // Four seconds let the intro popup play out before the goal flag is set.
        driver.runFor(4);

        // The level's goal is met; the game's own flow plays out the win.
        GameSession.goalReached = true;
        // Setting the static goal flag stands in for play; the game runs its own win sequence up
        // to the dialog, and the ad has already shown once.
        runUntilShown(driver, screen, "win-dialog");
        assertEquals(1, shown[0]);
    }

    @Test
    public void replayInTimedModeShowsAnInterstitial() {
        GameDriver driver = GameDriver.startAtMenu();
        int[] shown = countInterstitials(driver);
        Group table = (Group) child(((BaseScreen) driver.screen()).getStage().root, 6);
        // The table's second button starts timed mode.
        driver.tap((Actor) table.children.get(1));
        driver.runFor(4);
        GameScreen screen = (GameScreen) driver.screen();
        // The meter runs empty.
        TimedCounter counter = GameCore.gameplayState.timedCounter;
        // Setting the score to minus the moves taken empties the meter, so the round fails.
        counter.score = -counter.movesTaken;
        runUntilShown(driver, screen, "fail-dialog");
        assertEquals(0, shown[0]);

        driver.tap(child(screen.findActor("fail-dialog"), 1, 2));
        // Replay builds a new screen, keeps timed mode and shows the ad.
        assertTrue(driver.screen() != screen);
        assertEquals(GameMode.TIMED, GameCore.gameplayState.activeMode);
        assertEquals(1, shown[0]);
    }

    @Test
    public void hintUseReachesTheTracker() {
        GameDriver driver = GameDriver.startAtMenu();
        GameScreen screen = startLevel(driver, 1);
        driver.runFor(3);
        // Counted after the level settles, so only the hint's own hit is added.
        int hits = tracker().hits.size();

        driver.tap(screen.hud.hintButton);
        driver.runFor(0.5f);
        assertEquals(hits + 1, tracker().hits.size());
        // &ea is the event action and &el its label, keys of the Google Analytics hit; the label
        // names the world and level.
        assertEquals("ARCADE HINT", lastHit().get("&ea"));
        assertEquals("WORLD: <World 1>, level: 1", lastHit().get("&el"));
    }

    @Test
    public void firstSessionIsReportedOncePerInstall() {
        GameDriver driver = GameDriver.startAtMenu();
        int hits = tracker().hits.size();
        // Closing the activity sends the first-session event with label 0.
        driver.close();
        assertEquals(hits + 1, tracker().hits.size());
        assertEquals("FIRST SESSION LEVEL", lastHit().get("&ea"));
        assertEquals("0", lastHit().get("&el"));

        // The second launch keeps the saved preferences and the tracker's hit list, so closing
        // again sends nothing and the count stays at hits + 1.
        driver = GameDriver.startAtMenu();
        driver.close();
        assertEquals(hits + 1, tracker().hits.size());
    }
}
