/*
 * Opens level 1 with all four booster counts at zero, so tapping a booster opens its store, then
 * wraps the game's bridge so platform events are recorded. Each event except "ga.event" is stored
 * as its name plus one argument ("name" for "in.app", "reward" otherwise) and is then passed to
 * the original listener. The game still acts on every event as before. The tests check which
 * preference key an ad reward fills, that the store closes, and that the ad timer's cooldown shows
 * and blocks a second ad.
 */
package com.zentafen.three.game.screen.game.hud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.ObjectMap;
import com.zentafen.three.game.BridgeEventListener;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.GameDriver;
import com.zentafen.three.game.screen.game.gameplay.popup.store.StoreDialog;
import com.zentafen.three.game.screen.game.gameplay.popup.store.TimerLabel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The in-game store a booster with none left opens: a pack is bought through billing (which
 * answers unpaid here), and watching an ad gives one of the item and starts a 10-minute cooldown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class StoreTest {
    /**
     * The order matches the icons in eachStoreRewardsItsOwnKind, whose k <= i check depends on it.
     */
    private static final String[] KEYS = {"hammer.count", "swapper.count", "redistributing.count", "diamond.count"};

    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test.
     */
    private final List<String> sent = new ArrayList<String>();
    private BridgeEventListener platform;

    /** Opens level 1 with every booster used up and records what the game sends to the platform. */
    private GameDriver openLevelWithNoBoosters() {
        for (String key : KEYS) {
            HudPlay.prefs().edit().putInt(key, 0).commit();
        }
        GameDriver driver = HudPlay.openLevel(1);
        platform = GameCore.getInstance().bridge;
        // Swapped in only after the level is open, so events sent while reaching the level are not
        // recorded.
        GameCore.getInstance().bridge = new BridgeEventListener() {
            @Override
            public void onEvent(String name, ObjectMap<String, String> args) {
                if (!name.equals("ga.event")) {
                    // E.g. a swapper ad is recorded as "watch.ad swapper".
                    sent.add(name + " " + (args == null ? null : args.get(name.equals("in.app") ? "name" : "reward")));
                }
                // Forwards every event, so the reward and ad handling still take place.
                platform.onEvent(name, args);
            }
        };
        return driver;
    }

    private static Actor store() {
        // Null when no store dialog is open.
        return HudPlay.game().findActor("store-dialog");
    }

    /** The store's image showing this region of the "ui" atlas (the first, for the buy buttons). */
    private static Image image(String region) throws Exception {
        // Searched depth first; the first image showing the region wins.
        for (Image image : HudPlay.all(store(), Image.class)) {
            if (HudPlay.shows(image, GameCore.getInstance().getTextureRegion("ui", region))) {
                return image;
            }
        }
        // Fails the test with the missing region's name.
        throw new AssertionError(region);
    }

    @Test
    public void watchingAnAdGivesOneAndTheCooldownCoversTheAdButton() throws Exception {
        GameDriver driver = openLevelWithNoBoosters();
        driver.tap(HudPlay.hud().swapButton);
        driver.runFor(0.5f);
        // No TimerLabel appears while no cooldown is running.
        assertTrue(HudPlay.all(store(), TimerLabel.class).isEmpty());
        driver.tap(image("see-ad-button"));
        driver.runFor(1);

        assertEquals("[watch.ad swapper]", sent.toString());
        // The store closes after the reward is given.
        assertNull(store());
        assertEquals(1, HudPlay.prefs().getInt("swapper.count", 0));
        // Above 590 of the 600-second cooldown: it has just started, allowing for the 1 s of play.
        assertTrue(GameCore.getInstance().adTimer.remainingSeconds > 590);

        driver.tap(HudPlay.hud().redistributeButton);
        driver.runFor(0.5f);
        List<TimerLabel> timer = HudPlay.all(store(), TimerLabel.class);
        assertEquals(1, timer.size());
        // Accepts "10:00" down to "09:50".
        assertTrue(HudPlay.text(timer.get(0)), HudPlay.text(timer.get(0)).matches("(10:00|09:5\\d)"));
        driver.tap(image("see-ad-button"));
        driver.runFor(1);
        // The second ad tap during the cooldown sends nothing, so the list still holds one entry.
        assertEquals(1, sent.size());
        assertEquals(0, HudPlay.prefs().getInt("redistributing.count", 3));
    }

    /** The ad's reward is the kind of the store it was watched from. */
    @Test
    public void eachStoreRewardsItsOwnKind() throws Exception {
        GameDriver driver = openLevelWithNoBoosters();
        String[] icons = {"store-hammer-icon", "store-swapper-icon", "store-redistribute-icon", "store-diamond-icon"};
        for (int i = 0; i < 4; i++) {
            // Clears the cooldown on each pass, so every ad tap here is accepted.
            GameCore.getInstance().adTimer.remainingSeconds = 0;
            HudPlay.game().addActor(new StoreDialog(icons[i]));
            driver.runFor(0.5f);
            driver.tap(image("see-ad-button"));
            driver.runFor(1);
            for (int k = 0; k < 4; k++) {
                // k <= i: each pass adds one to its own key and earlier keys stay at 1; e.g. i = 1
                // expects hammer and swapper at 1 and the rest at 0.
                assertEquals(icons[i] + " " + KEYS[k], k <= i ? 1 : 0, HudPlay.prefs().getInt(KEYS[k], 0));
            }
        }
    }
}
