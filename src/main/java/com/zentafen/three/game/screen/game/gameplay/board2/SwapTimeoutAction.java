/*
 * Runs once at the end of the first tile's swap move and settles the swap: end the turn, keep a
 * swapper swap, or animate the tiles back.
 */
package com.zentafen.three.game.screen.game.gameplay.board2;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class SwapTimeoutAction extends Action {
    final SwapController owner;

    SwapTimeoutAction(SwapController owner)
    {
        this.owner = owner;
    }

    @Override
    public final boolean act(float delta){
        // If either tile has all bits of flag 8, the turn ends with false.
        if (!this.owner.firstTile.hasAllFlags(8) && !this.owner.secondTile.hasAllFlags(8)) {
            // With the swapper the swap stands without a match, so the turn ends with true.
            if (this.owner.swapperUsed) {
                this.owner.finish(true);
            } else {
                SwapController.lockTile(this.owner.firstTile);
                SwapController.lockTile(this.owner.secondTile);
                // The reverse move ends with swapAction instead of finishAction and this action,
                // so this action does not run again for the swap back.
                this.owner.firstAction = Actions.sequence(SwapController.createSwapAction(this.owner.secondTile.cell, true), this.owner.swapAction);
                this.owner.secondAction = SwapController.createSwapAction(this.owner.firstTile.cell, false);
                this.owner.firstTile.addAction(this.owner.firstAction);
                this.owner.secondTile.addAction(this.owner.secondAction);
                this.owner.applyPositions();
            }
        } else {
            this.owner.finish(false);
        }
        // Returning true ends the action after this single step.
        return true;
    }
}
