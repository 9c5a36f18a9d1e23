package com.zentafen.three.game.screen.game.gameplay;

import com.badlogic.gdx.graphics.g2d.d;
import com.zentafen.three.game.screen.game.gameplay.board.Board;
import com.zentafen.three.game.screen.game.gameplay.board.Cell;
import com.zentafen.three.game.screen.game.gameplay.board.CellAssets;
import com.zentafen.three.game.screen.game.gameplay.util.DrawHelper;

/**
 * Draws the overlay props on the fixed 8x8 board; state 0 draws nothing and states outside 1 to 5
 * are skipped.
 */
public final class BoardRenderer extends com.badlogic.gdx.f.a.b_2 {
    private final Board board;

    public BoardRenderer(Board board) {
        this.board = board;
    }

    @Override
    public final void a(d g2dSpriteBatch, float f) {
        for (int i = 0; i < 8; i++) {
            for (int i2 = 0; i2 < 8; i2++) {
                Cell cellAt = this.board.cellAt(i, i2);
                if (cellAt.state != 0) {
                    switch (cellAt.state) {
                        case 1:
                            cellAt.drawRegion(g2dSpriteBatch, CellAssets.getPropChain());
                            break;
                        case 2:
                            // Only the cell that owns its effect fades: the batch colour takes the
                            // effect's alpha between begin and end, so other ice cells draw at
                            // full opacity.
                            if (cellAt.effect.cell == cellAt) {
                                DrawHelper.begin(g2dSpriteBatch);
                                g2dSpriteBatch.a(1.0f, 1.0f, 1.0f, cellAt.effect.alpha);
                            }
                            cellAt.drawRegion(g2dSpriteBatch, CellAssets.getPropIce());
                            // End must pair with the begin above, under the same ownership test,
                            // or the batch state leaks into later cells.
                            if (cellAt.effect.cell == cellAt) {
                                DrawHelper.end(g2dSpriteBatch);
                                break;
                            }
                            break;
                        case 3:
                            cellAt.drawRegion(g2dSpriteBatch, CellAssets.getPropBox());
                            break;
                        case 4:
                            cellAt.drawRegion(g2dSpriteBatch, CellAssets.getPropBox2());
                            break;
                        case 5:
                            cellAt.drawRegion(g2dSpriteBatch, CellAssets.getPropBox3());
                            break;
                    }
                }
            }
        }
    }
}
