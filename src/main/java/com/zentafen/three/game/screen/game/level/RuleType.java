package com.zentafen.three.game.screen.game.level;

/**
 * Goal rules of a level file (byte 271 is an index into values()).
 */
public final class RuleType
{
    public static final int SCORE = 1;
    public static final int FLIP = 2;
    public static final int OBJECT = 3;

    public static int[] values()
    {
        // Index 0 gives SCORE, 1 gives FLIP and 2 gives OBJECT. The order must stay in step with
        // the values.
        return new int[]{ SCORE, FLIP, OBJECT };
    }
}
