package com.zentafen.three.game.screen.game.gameplay.action;

import com.zentafen.three.game.screen.game.gameplay.effects.CellEffects;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;

public class BoardUpdateAction extends OnceAction {
    public Tile board;

    @Override
    public final void a() {
        super.a();
        this.board = null;
    }

    @Override
    public final void run() {
        CellEffects.activate((Tile) this.a, this.board);
        // With no second tile, nothing is unlocked, not even the actor's own tile.
        if (this.board != null) {
            this.board.unlock();
            ((Tile) this.a).unlock();
        }
    }
}
