/*
 * One-shot action that calls triggerEffects on its actor, which must be a Cell.
 */
package com.zentafen.three.game.screen.game.gameplay.action;

import com.zentafen.three.game.screen.game.gameplay.board.Cell;

public class BoardResetAction extends OnceAction {
    @Override
    public final void run() {
        ((Cell) this.actor).triggerEffects();
    }
}
