package com.zentafen.three.game.screen.game.gameplay.input;

/**
 * Board operations used by the input listeners to select and swap cells.
 */
public interface BoardListener {
    /** @return whether the cell at the column/row should receive input */
    boolean isPlayable(int atColumn, int atRow);

    /** Attempts to swap the cells at the two coordinates.
     *  @return true if the swap was accepted by the board */
    boolean trySwap(int column1, int row1, int column2, int row2);

    /** @return whether the cell at the column/row is occupied */
    boolean isOccupied(int atColumn, int atRow);

    /** Marks the cell at the column/row as the active selection */
    void selectCell(int atColumn, int atRow);

    /** Clears any active cell selection */
    void clearSelection();
}
