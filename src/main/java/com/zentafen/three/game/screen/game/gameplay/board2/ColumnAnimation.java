/*
 * A queue node that carries one tile together with its vertical offset and speed.
 */
package com.zentafen.three.game.screen.game.gameplay.board2;

import com.zentafen.three.game.screen.game.gameplay.tile.Tile;
import com.zentafen.three.game.screen.game.gameplay.util.queue.QueueNode;

public final class ColumnAnimation extends QueueNode {

    final Columns owner;

    public Tile piece;
    public float offsetY;
    public float speed;

    public ColumnAnimation(final Columns owner) {
        super();
        this.owner = owner;
    }

    /**
     * Returns true when it clamps: if this piece's y is below the top of the previous node's
     * piece, the piece moves up to that top and takes the previous node's offset.
     */
    public final boolean advance() {
        final ColumnAnimation previous = (ColumnAnimation) this.previous;
        if (previous != null && this.piece.y < previous.piece.getTop()) {
            this.piece.setY(previous.piece.getTop());
            this.offsetY = previous.offsetY;
            return true;
        }

        return false;
    }
}
