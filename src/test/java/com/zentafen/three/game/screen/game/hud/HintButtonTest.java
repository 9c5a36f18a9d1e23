/*
 * Opens level 1, taps the hint button and checks that the shown hint sits on a cell that has a
 * three-making swap.
 */
package com.zentafen.three.game.screen.game.hud;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zentafen.three.game.GameDriver;
import com.zentafen.three.game.screen.game.gameplay.HintIndicator;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The hint button points at once at a piece that has a matching move; it costs nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class HintButtonTest {
    @Test
    public void hintMarksAPieceWithAMatchingMove() {
        GameDriver driver = HudPlay.openLevel(1);
        HintIndicator hint = GameplayStage.getInstance().board.hintIndicator;
        assertFalse(hint.visible);

        driver.tap(HudPlay.hud().hintButton);
        driver.runFor(0.5f);

        assertTrue(hint.visible);
        // Turns the indicator position back into a cell with 60-unit cells centred 30 in, e.g. x =
        // 150 gives (150 - 30) / 60 = 2, so column 2; no 190 offset is taken off y here, unlike
        // HudPlay.y.
        int col = Math.round((hint.x - 30) / 60);
        int row = Math.round((hint.y - 30) / 60);
        assertTrue(col + "," + row, HudPlay.hasMatchingSwap(col, row));
    }
}
