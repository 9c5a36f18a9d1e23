/*
 * Actor that stores and draws the walls between board cells; canMove tells whether a wall
 * separates two adjacent cells. verticalWalls[col][row] marks a wall between columns col and col +
 * 1 in that row, and horizontalWalls[col][row] a wall between rows row and row + 1 in that column;
 * Board supplies cell positions.
 */
package com.zentafen.three.game.screen.game.gameplay.walls;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zentafen.three.game.screen.game.gameplay.board.Board;

public final class WallGrid extends Actor {

    public final boolean[][] verticalWalls = new boolean[7][8];
    public final boolean[][] horizontalWalls = new boolean[8][7];

    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        batch.setColor(com.badlogic.gdx.graphics.Color.WHITE);

        for (int col = 0; col < 7; col++) {
            for (int row = 0; row < 8; row++) {
                if (verticalWalls[col][row]) {
                    float x = Board.cellOriginX(col + 1) - 5;
                    float y = Board.cellOriginY(row) - 7;
                    batch.draw(WallTextures.horizontalWall, x, y);
                }
            }
        }

        for (int row = 0; row < 7; row++) {
            for (int col = 8; --col >= 0;) {
                if (horizontalWalls[col][row]) {
                    float x = Board.cellOriginX(col) - 7;
                    float y = Board.cellOriginY(row + 1) - 5;
                    batch.draw(WallTextures.verticalWall, x, y);
                }
            }
        }
    }

    // Adjacent cells can be swapped only if no wall lies between them.
    public final boolean canMove(int x1, int y1, int x2, int y2) {
        if (Board.isAdjacent(x1, y1, x2, y2)) {
            if (x1 != x2) {
                // Example: cells (2, 3) and (3, 3) check verticalWalls[2][3], the wall right of
                // column 2.
                return !verticalWalls[Math.min(x1, x2)][y1];
            } else {
                return !horizontalWalls[x1][Math.min(y1, y2)];
            }
        }

        return false;
    }
}
