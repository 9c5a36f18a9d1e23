/*
 * Runs once as a board action to set off a blast centred on a focus tile. Nearby tiles in its own
 * column and the two neighbouring columns are locked and queued to activate, and the 3x3 block of
 * cells around it is scheduled for hits. Falling tiles just above it in those columns get an
 * upward kick. focusPiece must be set before run, and the action's actor must be a GameplayScreen;
 * reset clears the tile for pooling.
 */
package com.zentafen.three.game.screen.game.gameplay.effects.column;

import com.zentafen.three.game.screen.game.gameplay.GameplayScreen;
import com.zentafen.three.game.screen.game.gameplay.action.OnceAction;
import com.zentafen.three.game.screen.game.gameplay.board.Board;
import com.zentafen.three.game.screen.game.gameplay.board2.Column;
import com.zentafen.three.game.screen.game.gameplay.board2.ColumnAnimation;
import com.zentafen.three.game.screen.game.gameplay.board2.Columns;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;

public class ColumnHighlighter extends OnceAction {
    public Tile focusPiece;

    ColumnHighlighter () {
    }

    private void highlightColumn (int index) {
        // The window is 180 units tall around the focus tile, bottom inclusive and top exclusive:
        // a focus y of 300 accepts 210 up to, but not including, 390.
        float topY = focusPiece.y + 90;
        float bottomY = focusPiece.y - 90;

        GameplayScreen board = (GameplayScreen)actor;

        for (int y = 0; y < 8; y++) {
            Tile piece = board.getCell(index, y).piece;
            if (piece == null) continue;

            if (piece.hasAllFlags(8) || piece.isSpecial()) continue;

            // Tiles with flag 1 are measured at their cell's y rather than their drawn y.
            float cellY = piece.hasAllFlags(1) ? piece.cell.y : piece.y;

            if (cellY >= bottomY && cellY < topY) {
                if (piece.animation != null && piece.animation != focusPiece.animation) {
                    piece.animation.restore();
                }

                piece.setLocked(true);
                piece.addDelayedAction(0.1f, 20);
                piece.lockFor(0.25f);
                piece.scheduleActivation(0.1f, focusPiece);
            }
        }
    }

    @Override
    public final void reset () {
        super.reset();
        focusPiece = null;
    }

    @Override
    public final void run () {
        focusPiece.lockFor(0.25f);

        int focusColumn = Board.toColumn(focusPiece.x + 30);
        highlightColumn(focusColumn);

        // Neighbour columns are handled only when they exist on the 8-column board, so columns 0
        // and 7 get one neighbour each.
        if (focusColumn > 0) {
            highlightColumn(focusColumn - 1);
        }
        if (focusColumn + 1 < 8) {
            highlightColumn(focusColumn + 1);
        }

        int colMax = Board.toColumn(focusPiece.x + 30);
        int rowMax = Board.toRow(focusPiece.y + 30);

        // colMin/rowMin are the lower bounds and colMax/rowMax the upper bounds of a 3x3 block,
        // clamped to the 8x8 board.
        int colMin = Math.max(colMax - 1, 0);
        colMax = Math.min(colMax + 1, 7);

        int rowMin = Math.max(rowMax - 1, 0);
        rowMax = Math.min(rowMax + 1, 7);

        GameplayScreen board = (GameplayScreen)actor;

        // Every cell of the block gets a hit 0.4 seconds later, up to nine cells; at corner (0, 0)
        // only four cells are hit.
        for (int x = colMin; x <= colMax; x++) {
            for (int y = rowMin; y <= rowMax; y++) {
                board.getCell(x, y).scheduleHit(0.4f);
            }
        }

        float cellX = focusPiece.x + 30;
        float cellY = focusPiece.y + 30;

        Columns columns = board.columns;

        for (int ncol = 0; ncol < 8; ncol++) {
            Column column = columns.columns[ncol];

            // Only the focus column and its direct neighbours (distance 0 or 1) are affected.
            int distance = Math.abs(Board.toColumn(cellX) - column.index);
            if (distance > 1) continue;

            column.sync();
            column.releaseAll();

            float focusY = cellY - 30;

            // Walks the queue from its head and stops at the first tile above the focus point, so
            // at most one tile per column is kicked.
            ColumnAnimation anim = (ColumnAnimation)column.queue.head;

            while (anim != null) {
                if (anim.piece.y > focusY) {
                    // The kick zone reaches 180 units above the focus point in the focus column
                    // and 150 in a neighbour.
                    float nextToFallY = focusY + 180 - 30 * distance;

                    if (anim.piece.y < nextToFallY) {
                        // The constant product is 3840, so a gap of 30 gives sqrt(115200), about
                        // 339; offsetY is only raised, never lowered.
                        float speed = (float)Math.sqrt((nextToFallY - anim.piece.y) * (-2 * -960 * 2));
                        if (anim.offsetY < speed) {
                            anim.piece.setSelected(true);
                            anim.offsetY = speed;
                        }
                    }

                    break;
                }

                anim = (ColumnAnimation)anim.next;
            }
        }
    }
}
