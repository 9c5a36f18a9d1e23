package com.zentafen.three.game.screen.game.level;

//represents a cell or tile in the grid
public final class Cell
{
    public int typeId;
    int variant;
    //overlay (obstacles placed on the cell)
    public com.badlogic.gdx.utils.Array<Obstacle> flags;

    private Cell()
    {
        this.flags = new com.badlogic.gdx.utils.Array<Obstacle>();
    }

    public static Cell of(int typeId)
    {
        Cell cell = new Cell();
        cell.typeId = typeId;
        return cell;
    }

    //checks if this cell contains a specific obstacle
    public boolean hasFlag(final Obstacle flag)
    {
        // True if this overlay list holds the given obstacle.
        return this.flags.contains(flag);
    }

    //whether the given variant equals this cell's variant (both zero counts as equal)
    public boolean matchesVariant(final int other)
    {
        // Zero acts as no variant, so a nonzero variant never matches zero.
        return (this.variant == 0 && other == 0) || (this.variant != 0 && this.variant == other);
    }
}
