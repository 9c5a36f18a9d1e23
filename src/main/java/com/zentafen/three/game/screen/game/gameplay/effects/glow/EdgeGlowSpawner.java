/*
 * Shows an edge glow from a pooled EdgeGlow. spawnEdgeGlow takes a point, and the cell variants
 * first convert a board cell to its centre through Board.
 */
package com.zentafen.three.game.screen.game.gameplay.effects.glow;

import com.badlogic.gdx.utils.Pools;
import com.zentafen.three.game.screen.game.gameplay.board.Board;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;

public final class EdgeGlowSpawner {
    /**
     * Side lengths are distances from (x, y) to the board edges at 0 and 480.
     */
    public static void spawnEdgeGlow (float x, float y, boolean left, boolean right, boolean up, boolean down) {
        EdgeGlow glow = Pools.obtain(EdgeGlow.class);
        glow.setX(x);
        glow.setY(y);

        float leftMargin = 0;
        float rightMargin = 480;
        float topMargin = 0;

        // For x 100 and y 200 this gives left 100, right 380, up 280 and down 200.
        glow.leftLength = Math.round(x - leftMargin);
        glow.rightLength = Math.round(rightMargin - x - leftMargin);
        glow.upLength = Math.round(rightMargin - y - topMargin);
        glow.downLength = Math.round(y - topMargin);

        glow.showLeft = left;
        glow.showRight = right;
        glow.showUp = up;
        glow.showDown = down;

        // Elapsed must be cleared here because a pooled glow keeps its old time.
        glow.elapsed = 0;

        // Slot 1 of the gameplay stage holds the glow until it frees itself.
        GameplayStage.getInstance().addToSlot(glow, 1);
    }

    public static void spawnEdgeGlowAt (int nCol, int nRow) {
        spawnEdgeGlowCell(nCol, nRow, true, true, true, true);
    }

    public static void spawnEdgeGlowCell (int nCol, int nRow, boolean left, boolean right, boolean up, boolean down) {
        spawnEdgeGlow(Board.cellCenterX(nCol), Board.cellCenterY(nRow), left, right, up, down);
    }
}
