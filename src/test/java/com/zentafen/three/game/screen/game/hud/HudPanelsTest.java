/*
 * Opens levels 1, 6 and 9 through the menu and checks the moves, score, time and goal labels
 * against the static counters in GameSession. Popup, combo and time-bar checks run the driver for
 * set lengths and then read what is on screen or on the bar.
 */
package com.zentafen.three.game.screen.game.hud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zentafen.three.game.GameDriver;
import com.zentafen.three.game.screen.game.gameplay.effect.score.ScorePopup;
import com.zentafen.three.game.screen.game.gameplay.effects.combo.ComboLabel;
import com.zentafen.three.game.screen.game.gameplay.session.GameSession;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The level HUD as a player sees it: moves panel, score panel, popups, combo, time bar, goal panel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class HudPanelsTest {
    /** Level 1: 20 moves, reach a score. */
    @Test
    public void aMatchCountsAMoveDownAndRaisesTheScoreWithPopups() {
        GameDriver driver = HudPlay.openLevel(1);
        GameHud hud = HudPlay.hud();
        assertEquals("20", HudPlay.text(hud.movesPanel.movesLabel));
        assertEquals("0", HudPlay.text(hud.scorePanel.scoreLabel));
        assertEquals("1", HudPlay.text(hud.scorePanel.maxScoreLabel));

        HudPlay.swap(driver, HudPlay.findMatchingSwap());
        // At 0.3 s the score popup is still shown; the 3 s that follow let the board settle before
        // the labels are read.
        driver.runFor(0.3f);
        assertFalse(HudPlay.shown(ScorePopup.class).isEmpty());
        driver.runFor(3);

        assertEquals("19", HudPlay.text(hud.movesPanel.movesLabel));
        assertTrue(GameSession.lastScore > 0);
        // The score label must show exactly GameSession.lastScore as a decimal string.
        assertEquals("" + GameSession.lastScore, HudPlay.text(hud.scorePanel.scoreLabel));
    }

    /** Matches made one soon after another build a chain; the third shows the combo count. */
    @Test
    public void theThirdQuickMatchShowsTheCombo() {
        GameDriver driver = HudPlay.openLevel(1);
        // One flag per match: it is set if a ComboLabel was seen at any tick after that swap.
        boolean[] combo = new boolean[3];
        for (int i = 0; i < 3; i++) {
            HudPlay.swap(driver, HudPlay.findMatchingSwap());
            // Until the board rests again, which starts the 1.8 s that end a chain.
            for (int t = 0; t < 50 && (t < 10 || !GameplayStage.getInstance().board.isIdle()); t++) {
                driver.runFor(0.1f);
                combo[i] |= !HudPlay.shown(ComboLabel.class).isEmpty();
            }
        }
        // Only the third match may show a combo; a label on the first or second match fails.
        assertEquals("[false, false, true]", Arrays.toString(combo));
    }

    /** Level 6: 60 seconds, reach a score. */
    @Test
    public void timeBarCountsTheSecondsDown() {
        GameDriver driver = HudPlay.openLevel(6);
        TimeBar bar = HudPlay.hud().timeBar;
        // The label is read as "mm:ss"; e.g. "00:58" gives 58.
        int before = seconds(HudPlay.text(bar.timeLabel));
        float fill = bar.fillWidth;
        assertTrue(before > 55 && before <= 60);

        driver.runFor(2);

        // A delta of 1 allows the label to be one second off after 2 s of play.
        assertEquals(before - 2, seconds(HudPlay.text(bar.timeLabel)), 1);
        // The bar's fill width must shrink as time runs.
        assertTrue(bar.fillWidth < fill);
    }

    /** Level 9: flip 24 cells by matching on them. */
    @Test
    public void goalPanelCountsTheFlippedCells() {
        GameDriver driver = HudPlay.openLevel(9);
        GoalPanel goal = HudPlay.hud().goalPanel;
        assertEquals("0/24", HudPlay.text(goal.secondGoalLabel));

        HudPlay.swap(driver, HudPlay.findMatchingSwap());
        driver.runFor(3);

        // Any match clears at least three cells, so at least three count as flipped.
        assertTrue(GameSession.bricksCleared >= 3);
        assertEquals(GameSession.bricksCleared + "/24", HudPlay.text(goal.secondGoalLabel));
    }

    private static int seconds(String mmss) {
        // Expects two-digit minutes, a separator at index 2 and seconds after it: "01:00" gives
        // 1*60 + 0 = 60.
        return Integer.parseInt(mmss.substring(0, 2)) * 60 + Integer.parseInt(mmss.substring(3));
    }
}
