package com.zentafen.three.game.screen.game.level;

/**
 * Variant of a level cell; a file byte is an index into values(). NONE is never stored, so a cell
 * without a variant keeps 0.
 */
public final class VariantType
{
    public static final int NONE = 1;
    public static final int OBJECT = 2;
    public static final int SPECIAL = 3;
    public static final int LOCKED = 4;
    public static final int BOMB = 5;

    public static int[] values()
    {
        // Index = constant - 1. For example, byte 1 gives OBJECT (2) and byte 4 gives BOMB (5).
        return new int[]{ NONE, OBJECT, SPECIAL, LOCKED, BOMB };
    }
}
