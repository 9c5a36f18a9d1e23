/*
 * Highlights runs of three or more settled, same-coloured pieces on an 8-by-8 board where the run
 * includes a piece with flag 16 or flag 4. It first clears every highlight, then records which
 * cells are settled in visited. Next it scans each column and each row for runs, highlighting
 * every piece in a qualifying run except pieces with flag 16. The column and row scans repeat
 * while a pass highlighted anything.
 */
package com.zentafen.three.game.screen.game.gameplay.board2;

import com.zentafen.three.game.screen.game.gameplay.GameplayScreen;
import com.zentafen.three.game.screen.game.gameplay.board.Board;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;

public final class CascadeMarker {

    /**
     * Indexed [x][y]; true when the cell counted as settled at the start of markCascades, and a
     * true entry is read as holding a piece.
     */
    private final boolean[][] visited = new boolean[8][8];

    private final Board board;

    public CascadeMarker(final Board board) {
        this.board = board;
    }

    public final void markCascades() {
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                final Tile piece = this.board.cellAt(x, y).piece;
                if (piece != null) {
                    piece.setHighlighted(false);
                }
            }
        }


        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                this.visited[x][y] = GameplayScreen.isSettled(this.board.cellAt(x, y));
            }
        }

        boolean changed;

        do {

            changed = false;


            for (int x = 0; x < 8; x++) {

                // Start positions stop at 5 because a run of three needs two more cells. y is
                // advanced inside the body, so after a run it already points at the cell that
                // ended the run.
                for (int y = 0; y < 8 - 2;) {
                    if (!this.visited[x][y]) {
                        ++y;
                        continue;
                    }

                    // The start piece only fixes the colour; flags 16 and 4 are tested on the
                    // pieces that follow it.
                    final int kind = this.board.cellAt(x, y).piece.colorIndex;

                    boolean hasTransform = false;
                    int len = 1;


                    do {

                        ++y;
                        if (y >= 8 || !this.visited[x][y])
                            break;

                        final Tile piece = this.board.cellAt(x, y).piece;
                        if (piece.colorIndex != kind)
                            break;

                        if (piece.hasAllFlags(16) || piece.hasAllFlags(4)) {
                            hasTransform = true;
                        }

                        ++len;
                    } while (true);

                    // Example: settled same-coloured pieces at y 2 to 5 leave y at 6 and len at 4,
                    // so the loop below reads y minus len for len 4 down to 1, which is rows 2, 3,
                    // 4 and 5.
                    if (len < 3 || !hasTransform)
                        continue;

                    do {

                        if (len <= 0)
                            break;

                        final Tile piece = this.board.cellAt(x, y - len).piece;
                        if (!piece.hasAllFlags(16)) {
                            // changed is set for each piece highlighted here, so any pass that
                            // highlights something is followed by another full pass.
                            piece.setHighlighted(true);
                            changed = true;
                        }

                        --len;
                    } while (true);

                }

            }

            for (int y = 0; y < 8; y++) {

                // Same run search along rows, with x advancing inside the body.
                for (int x = 0; x < 8 - 2;) {

                    if (!this.visited[x][y]) {
                        ++x;
                        continue;
                    }

                    final int kind = this.board.cellAt(x, y).piece.colorIndex;

                    boolean hasTransform = false;
                    int len = 1;

                    do {
                        ++x;
                        if (x >= 8 || !this.visited[x][y])
                            break;

                        final Tile piece = this.board.cellAt(x, y).piece;
                        if (piece.colorIndex != kind)
                            break;

                        if (piece.hasAllFlags(16) || piece.hasAllFlags(4)) {
                            hasTransform = true;
                        }

                        ++len;
                    } while (true);

                    if (len < 3 || !hasTransform)
                        continue;

                    do {

                        if (len <= 0)
                            break;

                        final Tile piece = this.board.cellAt(x - len, y).piece;
                        if (!piece.hasAllFlags(16)) {
                            piece.setHighlighted(true);
                            changed = true;
                        }

                        --len;
                    } while (true);

                }

            }

        } while (changed);

    }
}
