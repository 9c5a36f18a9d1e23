/*
 * An action that, when run, clears the falling flag of the actor it is attached to, which must be
 * a Tile; animateShuffle queues it.
 */
package com.zentafen.three.game.screen.game.gameplay.board2;

import com.zentafen.three.game.screen.game.gameplay.action.OnceAction;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;

final class ClearFallingAction extends OnceAction {
    final BoardShuffler owner;

    public ClearFallingAction(BoardShuffler owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run(){
        ((Tile) this.actor).setFalling(false);
    }
}
