/*
 * Draws an outline around holes formed by inactive cells in three passes: vertical edges,
 * horizontal edges, then corners. An edge piece appears only where one side is inactive and the
 * other active. A corner piece is picked from how many of the four cells meeting there are
 * inactive, and which ones. Every piece sits 5 or 15 px off the grid line, overlapping into
 * neighbouring cells; the EdgeTextures regions must be set before the first draw.
 */
package com.zentafen.three.game.screen.game.gameplay.edges;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zentafen.three.game.screen.game.gameplay.board.Board;

/**
 * Draws the outline around the inactive cells of the board. Positions outside the grid
 * count as active, so no outline is drawn along the grid boundary itself.
 */
public final class BorderRenderer extends Actor {

    /**
     * Only the active flags of its cells are read.
     */
    private final Board board;

    public BorderRenderer(Board board) {
        this.board = board;
    }

    /**
     * No bounds check; every caller tests gx and gy first, relying on && short-circuiting.
     */
    private boolean isBlocked(int column, int row) {
        return !board.cellAt(column, row).active;
    }

    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        // Edges between cells that are neighbours along x
        for (int gx = 0; gx <= 8; gx++) {
            for (int gy = 0; gy < 8; gy++) {
                boolean blockedLeft = gx > 0 && isBlocked(gx - 1, gy);
                boolean blockedRight = gx < 8 && isBlocked(gx, gy);
                // Equal sides mean no boundary: both active, both inactive, or an active cell
                // against the outside.
                if (blockedLeft == blockedRight) continue;

                // With the inactive cell on the left, borderRight goes 15 px left of the line;
                // otherwise borderLeft goes 5 px left. Both are raised 15 px within the row.
                if (blockedLeft) {
                    batch.draw(
                            EdgeTextures.borderRight,
                            Board.cellOriginX(gx) - 15.0f,
                            Board.cellOriginY(gy) + 15.0f
                    );
                } else {
                    batch.draw(
                            EdgeTextures.borderLeft,
                            Board.cellOriginX(gx) - 5.0f,
                            Board.cellOriginY(gy) + 15.0f
                    );
                }
            }
        }

        // Edges between cells that are neighbours along y
        for (int gx = 0; gx <= 8; gx++) {
            // Roles swap here: gx indexes the horizontal grid line at y = gx*60 and gy the column,
            // so isBlocked(gy, gx) reads the cell above and isBlocked(gy, gx - 1) the cell below.
            for (int gy = 0; gy < 8; gy++) {
                boolean blockedAbove = gx < 8 && isBlocked(gy, gx);
                boolean blockedBelow = gx > 0 && isBlocked(gy, gx - 1);
                if (blockedBelow == blockedAbove) continue;

                // Inactive above gives borderBottom 5 px below the line; inactive below gives
                // borderTop 15 px below. Both shift 15 px right within the column.
                if (blockedAbove) {
                    batch.draw(
                            EdgeTextures.borderBottom,
                            Board.cellOriginX(gy) + 15.0f,
                            Board.cellOriginY(gx) - 5.0f
                    );
                } else {
                    batch.draw(
                            EdgeTextures.borderTop,
                            Board.cellOriginX(gy) + 15.0f,
                            Board.cellOriginY(gx) - 15.0f
                    );
                }
            }
        }

        // Corners where four cells meet
        for (int gx = 0; gx <= 8; gx++) {
            // Corner (gx, gy) is the point (gx*60, gy*60); cells of row gy lie above it and cells
            // of row gy - 1 below.
            for (int gy = 0; gy <= 8; gy++) {
                // Each flag tests one of the four cells touching corner (gx, gy); a cell outside
                // the grid is taken as active and never sets a flag.
                boolean topLeft = gx > 0 && gy < 8 && isBlocked(gx - 1, gy);
                boolean topRight = gx < 8 && gy < 8 && isBlocked(gx, gy);
                boolean bottomLeft = gx > 0 && gy > 0 && isBlocked(gx - 1, gy - 1);
                boolean bottomRight = gx < 8 && gy > 0 && isBlocked(gx, gy - 1);

                // Number of inactive cells around this corner
                int count = 0;
                if (topLeft) count++;
                if (topRight) count++;
                if (bottomLeft) count++;
                if (bottomRight) count++;

                // Example: only cell (gx, gy) inactive gives count 1 with topRight set, so
                // borderBottomLeft is drawn at (x - 5, y - 5).
                switch (count) {
                    case 1:
                        if (topLeft) {
                            batch.draw(EdgeTextures.borderBottomRight, Board.cellOriginX(gx) - 15.0f, Board.cellOriginY(gy) - 5.0f);
                        } else if (topRight) {
                            batch.draw(EdgeTextures.borderBottomLeft, Board.cellOriginX(gx) - 5.0f, Board.cellOriginY(gy) - 5.0f);
                        } else if (bottomLeft) {
                            batch.draw(EdgeTextures.borderTopRight, Board.cellOriginX(gx) - 15.0f, Board.cellOriginY(gy) - 15.0f);
                        } else {
                            batch.draw(EdgeTextures.borderTopLeft, Board.cellOriginX(gx) - 5.0f, Board.cellOriginY(gy) - 15.0f);
                        }
                        break;
                    // Two adjacent inactive cells get one straight piece; a diagonal pair gets two
                    // corner pieces, one per cell.
                    case 2:
                        if (topLeft) {
                            if (topRight) {
                                batch.draw(EdgeTextures.borderBottom, Board.cellOriginX(gx) - 15.0f, Board.cellOriginY(gy) - 5.0f);
                            } else if (bottomLeft) {
                                batch.draw(EdgeTextures.borderRight, Board.cellOriginX(gx) - 15.0f, Board.cellOriginY(gy) - 15.0f);
                            } else {
                                batch.draw(EdgeTextures.borderBottomRight, Board.cellOriginX(gx) - 15.0f, Board.cellOriginY(gy) - 5.0f);
                                batch.draw(EdgeTextures.borderTopLeft, Board.cellOriginX(gx) - 5.0f, Board.cellOriginY(gy) - 15.0f);
                            }
                        } else if (topRight) {
                            if (bottomLeft) {
                                batch.draw(EdgeTextures.borderBottomLeft, Board.cellOriginX(gx) - 5.0f, Board.cellOriginY(gy) - 5.0f);
                                batch.draw(EdgeTextures.borderTopRight, Board.cellOriginX(gx) - 15.0f, Board.cellOriginY(gy) - 15.0f);
                            } else {
                                batch.draw(EdgeTextures.borderLeft, Board.cellOriginX(gx) - 5.0f, Board.cellOriginY(gy) - 15.0f);
                            }
                        } else {
                            // Reached only when both lower cells are inactive.
                            batch.draw(EdgeTextures.borderTop, Board.cellOriginX(gx) - 15.0f, Board.cellOriginY(gy) - 15.0f);
                        }
                        break;
                    // The single active cell picks an outer-corner piece, drawn at (x - 15, y -
                    // 15) in every branch.
                    case 3:
                        if (!topLeft) {
                            batch.draw(EdgeTextures.borderOutTopLeft, Board.cellOriginX(gx) - 15.0f, Board.cellOriginY(gy) - 15.0f);
                        } else if (!topRight) {
                            batch.draw(EdgeTextures.borderOutTopRight, Board.cellOriginX(gx) - 15.0f, Board.cellOriginY(gy) - 15.0f);
                        } else if (!bottomLeft) {
                            batch.draw(EdgeTextures.borderOutBottomLeft, Board.cellOriginX(gx) - 15.0f, Board.cellOriginY(gy) - 15.0f);
                        } else {
                            batch.draw(EdgeTextures.borderOutBottomRight, Board.cellOriginX(gx) - 15.0f, Board.cellOriginY(gy) - 15.0f);
                        }
                        break;
                    // 0 or 4: no outline needed
                }
            }
        }
    }
}
