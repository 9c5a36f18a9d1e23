package com.zentafen.three.game.screen.game.hud;

import static org.junit.Assert.assertEquals;

import com.zentafen.three.game.screen.game.gameplay.effects.praise.PraiseLabel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A praise word shows once as the combo level reaches 3, 5, 7, 9 or 11 (the last word); a level
 * that passes a threshold already reached shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class PraiseThresholdTest {
    @Test
    public void praiseShowsOnlyAsAThresholdIsReached() {
        HudPlay.openLevel(1);
        // {new combo level, previous level}, and the praise words shown so far.
        int[][] steps = {{2, 0}, {3, 2}, {4, 3}, {5, 3}, {13, 12}, {11, 10}, {6, 5}};
        // No frames run between the calls, so earlier words stay on stage and the count is
        // cumulative. {5, 3} passes 5, and {13, 12} starts past 11, the last threshold. {6, 5}
        // passes none.
        int[] shown = {0, 1, 1, 2, 2, 3, 3};
        for (int i = 0; i < steps.length; i++) {
            PraiseLabel.spawnPraise(steps[i][0], steps[i][1]);
            assertEquals(steps[i][0] + " from " + steps[i][1], shown[i], HudPlay.shown(PraiseLabel.class).size());
        }
    }
}
