/*
 * One-shot action that unlocks the Tile it is attached to; the actor must be a Tile.
 */
package com.zentafen.three.game.screen.game.gameplay.action;

import com.zentafen.three.game.screen.game.gameplay.tile.Tile;

public class BoardPauseAction extends OnceAction {
    @Override
    public final void run() {
        ((Tile) this.actor).unlock();
    }
}
