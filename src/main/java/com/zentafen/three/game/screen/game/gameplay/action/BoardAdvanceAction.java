/*
 * One-shot action that casts its actor to Cell and calls tickCountdown on it, so the actor must be
 * a Cell.
 */
package com.zentafen.three.game.screen.game.gameplay.action;

import com.zentafen.three.game.screen.game.gameplay.board.Cell;

public class BoardAdvanceAction extends OnceAction {
    @Override
    public final void run() {
        ((Cell) this.actor).tickCountdown();
    }
}
