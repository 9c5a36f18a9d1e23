/*
 * Draws the overlay prop for every cell of the 8 by 8 board, choosing a CellAssets region from the
 * cell's state value. Cells in state 0 are skipped, and any value above 5 matches no case. Ice
 * (state 2) is the only prop that can be faded, using the alpha of an effect that points back to
 * that same cell.
 */
package com.zentafen.three.game.screen.game.gameplay;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.zentafen.three.game.screen.game.gameplay.board.Board;
import com.zentafen.three.game.screen.game.gameplay.board.Cell;
import com.zentafen.three.game.screen.game.gameplay.board.CellAssets;
import com.zentafen.three.game.screen.game.gameplay.util.DrawHelper;

public final class BoardRenderer extends com.badlogic.gdx.scenes.scene2d.Actor {
    private final Board board;

    public BoardRenderer(Board board) {
        this.board = board;
    }

    @Override
    public final void draw(Batch g2dSpriteBatch, float f) {
        // Visits each cell column by column, with both bounds fixed at 8.
        for (int column = 0; column < 8; column++) {
            for (int row = 0; row < 8; row++) {
                Cell cell = this.board.cellAt(column, row);
                if (cell.state != 0) {
                    switch (cell.state) {
                        case 1:
                            cell.drawRegion(g2dSpriteBatch, CellAssets.getPropChain());
                            break;
                        case 2:
                            // Only the cell that owns the effect gets the alpha tint, and the end
                            // call below closes that begin/end pair before the next cell.
                            // cell.effect is read without a null check, so cells in state 2 need
                            // an effect set.
                            if (cell.effect.cell == cell) {
                                DrawHelper.begin(g2dSpriteBatch);
                                g2dSpriteBatch.setColor(1.0f, 1.0f, 1.0f, cell.effect.alpha);
                            }
                            cell.drawRegion(g2dSpriteBatch, CellAssets.getPropIce());
                            if (cell.effect.cell == cell) {
                                DrawHelper.end(g2dSpriteBatch);
                                break;
                            }
                            break;
                        case 3:
                            cell.drawRegion(g2dSpriteBatch, CellAssets.getPropBox());
                            break;
                        case 4:
                            cell.drawRegion(g2dSpriteBatch, CellAssets.getPropBox2());
                            break;
                        case 5:
                            cell.drawRegion(g2dSpriteBatch, CellAssets.getPropBox3());
                            break;
                    }
                }
            }
        }
    }
}
