package com.zentafen.three.game.screen.game.gameplay.board;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.zentafen.three.game.screen.game.gameplay.GameplayScreen;

/**
 * Hosts the 8×8 Cell actors as children of the Group. Provides:
 * - cellAt(c,r): direct grid lookup (c = column, r = row)
 * - isActiveAt(c,r): bounds-checked test for an active cell
 * - Position mapping: cellOriginX(c), cellOriginY(r), cellCenterX(c), cellCenterY(r)
 * - Inverse mapping: toColumn(x), toRow(y)
 * - isAdjacent(ca, ra, cb, rb): Manhattan distance of 1
 */
public final class Board extends Group {

    /**
     * The board is 8 cells of 60 units, which gives the 480 by 480 size set in the constructor.
     */
    static final float CELL_SIZE = 60.0f;

    public final Cell[][] cells;
    public final GameplayScreen game;

    public Board(GameplayScreen game) {
        this.game = game;
        setSize(480.0f, 480.0f);
        // Indexed as cells[column][row]; cellAt and isActiveAt use the same order.
        cells = new Cell[8][8];
        for (int col = 0; col < 8; col++) {
            for (int row = 0; row < 8; row++) {
                Cell cell = new Cell(this, col, row);
                cells[col][row] = cell;
                addActor(cell);
            }
        }
    }

    public final Cell cellAt(int column, int row) {
        // Has no bounds check; an index outside 0 to 7 throws. Use isActiveAt where the index can
        // fall off the board.
        return cells[column][row];
    }

    public final boolean isActiveAt(int column, int row) {
        // Returns false for any position off the grid, so callers may probe neighbours without
        // checking first.
        return column >= 0 && column < 8 && row >= 0 && row < 8 && cells[column][row].active;
    }

    public static float cellOriginX(int column) {
        return column * CELL_SIZE;
    }

    public static float cellOriginY(int row) {
        return row * CELL_SIZE;
    }

    public static float cellCenterX(int column) {
        // Example: column 2 gives 2 * 60 + 30 = 150.
        return column * CELL_SIZE + CELL_SIZE / 2.0f;
    }

    public static float cellCenterY(int row) {
        return row * CELL_SIZE + CELL_SIZE / 2.0f;
    }

    public static int toColumn(float x) {
        // Math.floor makes negative coordinates map to -1 and below instead of 0; x = -10 gives
        // -1.
        return (int) Math.floor(x / CELL_SIZE);
    }

    public static int toRow(float y) {
        return (int) Math.floor(y / CELL_SIZE);
    }

    public static boolean isAdjacent(int ca, int ra, int cb, int rb) {
        // Only orthogonal neighbours count; diagonal cells have distance 2.
        return Math.abs(ca - cb) + Math.abs(ra - rb) == 1;
    }
}
