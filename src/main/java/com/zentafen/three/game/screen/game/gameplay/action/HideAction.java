/*
 * One-shot action that spawns a burst at its Tile and hides the tile. It then awards match score
 * for cellIndex, unless cellIndex is -1, which awards no score.
 */
package com.zentafen.three.game.screen.game.gameplay.action;

import com.zentafen.three.game.screen.game.gameplay.board2.score.ScoreKeeper;
import com.zentafen.three.game.screen.game.gameplay.effect.burst.HyperBurstEffects;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;

public class HideAction extends OnceAction {
    public int cellIndex;

    @Override
    public final void run() {
        Tile tile = (Tile) this.actor;
        HyperBurstEffects.spawnBurst(tile);
        tile.visible = false;
        if (this.cellIndex != -1) {
            ScoreKeeper.awardMatch(tile, this.cellIndex);
        }
    }
}
