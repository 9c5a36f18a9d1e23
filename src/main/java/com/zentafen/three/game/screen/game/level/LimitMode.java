package com.zentafen.three.game.screen.game.level;

/**
 * Limit of a level file (byte 270 is an index into values()).
 */
public final class LimitMode
{
    public static final int MOVES = 1;
    public static final int TIME = 2;

    public static int[] values()
    {
        // Index 0 gives MOVES and index 1 gives TIME. Any other index throws.
        return new int[]{ MOVES, TIME };
    }
}
