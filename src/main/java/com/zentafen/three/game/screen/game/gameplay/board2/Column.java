/*
 * Tracks falling-piece animations for one board column, with one ColumnAnimation slot for each row
 * from 0 to 7. sync matches the slots to the current pieces in the cells, and releaseAll rebuilds
 * the queue from whatever slots exist, in row order.
 */
package com.zentafen.three.game.screen.game.gameplay.board2;

import com.badlogic.gdx.utils.Pools;
import com.zentafen.three.game.screen.game.gameplay.GameplayScreen;
import com.zentafen.three.game.screen.game.gameplay.board.Cell;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;
import com.zentafen.three.game.screen.game.gameplay.util.queue.LinkedQueue;

public final class Column {

    public final Columns owner;

    public final ColumnAnimation items[] = new ColumnAnimation[8];
    public final LinkedQueue queue = new LinkedQueue();

    public final GameplayScreen board;
    public final int index;


    public Column(final Columns owner, final GameplayScreen board, final int index) {
        this.owner = owner;
        this.board = board;
        this.index = index;
    }

    public final Cell getCell(final int y) {
        return this.board.getCell(this.index, y);
    }

    /**
     * Clears the queue first so it holds only current slots; rows with no slot leave no gap, so
     * neighbours in the queue are the nearest occupied rows.
     */
    public final void releaseAll() {
        this.queue.clear();

        for (int  row = 0; row < 8; row++) {
            if (this.items[row] != null) {
                this.queue.append(this.items[row]);
            }
        }
    }

    public final void sync() {
        for (int row = 0; row < 8; row++) {
            final Tile piece = getCell(row).piece;

            // An empty cell, or a piece that is not free, loses its slot, and the slot goes back
            // to the libGDX pool.
            if (piece == null || !piece.isFree()) {
                // remove animation

                if (this.items[row] != null) {
                    Pools.free(this.items[row]);
                    this.items[row] = null;
                }

                continue;
            }

            // A slot that already exists is kept and only pointed at the row's current piece.
            if (this.items[row] == null) {
                this.items[row] = new ColumnAnimation(this.owner);
            }


            this.items[row].piece = piece;
        }
    }
}
