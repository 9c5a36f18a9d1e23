/*
 * Holds eight cells that all start EMPTY, plus a spare TILE_B cell and a queue with room for eight
 * entries. lastIndex starts at -1, before the first slot.
 */
package com.zentafen.three.game.screen.game.level;

public final class Column
{
    private Cell[] cells;
    private int lastIndex;
    private com.badlogic.gdx.utils.Array<Object> queue;
    private Cell spare;

    public Column()
    {
        this.lastIndex = -1;
        this.spare = Cell.of(BlockType.TILE_B);
        this.cells = new Cell[8];

        for (int i = 0; i < 8; ++i)
        {
            this.cells[i] = Cell.of(BlockType.EMPTY);
        }

        this.queue = new com.badlogic.gdx.utils.Array<Object>(8);
    }
}
