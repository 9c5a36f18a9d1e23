package com.zentafen.three.game.screen.game.level;

/**
 * Block type of a level cell. Constants start at 1 (callers index arrays with X - 1); a file byte
 * is an index into values().
 */
public final class BlockType
{
    /**
     * Constant i + 1 sits at index i in values(), so a file byte of 0 gives TILE_Y (1).
     */
    public static final int TILE_Y = 1;
    public static final int TILE_P = 2;
    public static final int TILE_V = 3;
    public static final int TILE_S = 4;
    public static final int TILE_G = 5;
    public static final int TILE_E = 6;
    public static final int TILE_B = 7;
    public static final int EMPTY = 8;
    public static final int TILE_U = 9;
    public static final int TILE_STAR = 10;
    public static final int TILE_AT = 11;
    public static final int TILE_THREE = 12;
    public static final int TILE_TWO = 13;
    public static final int TILE_ONE = 14;

    public static int[] values()
    {
        // This order must follow the constant values. For example, byte 7 gives EMPTY (8) and byte
        // 13 gives TILE_ONE (14).
        return new int[]{ TILE_Y, TILE_P, TILE_V, TILE_S, TILE_G, TILE_E, TILE_B, EMPTY, TILE_U, TILE_STAR, TILE_AT,
                TILE_THREE, TILE_TWO, TILE_ONE };
    }
}
