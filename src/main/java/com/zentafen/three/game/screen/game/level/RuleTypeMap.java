/*
 * Maps each rule id to the case LevelLoader switches on, stored at index id-1: SCORE is 1, FLIP 2
 * and OBJECT 3. Any other id reads 0 and matches no case.
 */
package com.zentafen.three.game.screen.game.level;

final class RuleTypeMap
{
    static final int[] indexMap;

    static
    {
        indexMap = new int[RuleType.values().length];

        try
        {
            indexMap[RuleType.SCORE - 1] = 1;
        }
        catch (NoSuchFieldError ignored)
        {
        }

        try
        {
            indexMap[RuleType.FLIP - 1] = 2;
        }
        catch (NoSuchFieldError ignored) {
        }

        try
        {
            indexMap[RuleType.OBJECT - 1] = 3;
        }
        catch (NoSuchFieldError ignored) {
        }
    }
}
