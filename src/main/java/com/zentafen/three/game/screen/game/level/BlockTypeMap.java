/*
 * Builds a table from each block type id to the case number LevelData.toString switches on. Id n
 * is stored at index n-1, and TILE_Y through TILE_ONE get cases 1 to 14. Every slot that is not
 * set reads 0. Each store is guarded on its own, so a constant that is missing when the class
 * loads leaves only its own slot at 0.
 */
package com.zentafen.three.game.screen.game.level;

final class BlockTypeMap
{
    static final int[] indexMap;

    static
    {
        // The table holds one slot per block type, so ids run from 1 up to that count. An id of 0
        // would index -1 and throw.
        indexMap = new int[BlockType.values().length];

        try
        {
            indexMap[BlockType.TILE_Y - 1] = 1;
        }
        catch (NoSuchFieldError ignored)
        {
        }

        try
        {
            indexMap[BlockType.TILE_P - 1] = 2;
        }
        catch (NoSuchFieldError ignored) {
        }

        try
        {
            indexMap[BlockType.TILE_V - 1] = 3;
        }
        catch (NoSuchFieldError ignored) {
        }

        try
        {
            indexMap[BlockType.TILE_S - 1] = 4;
        }
        catch (NoSuchFieldError ignored) {
        }

        try
        {
            indexMap[BlockType.TILE_G - 1] = 5;
        }
        catch (NoSuchFieldError ignored) {
        }

        try
        {
            // TILE_E gets case 6. toString has no case 6, so it prints through the default 'E'.
            indexMap[BlockType.TILE_E - 1] = 6;
        }
        catch (NoSuchFieldError ignored) {
        }

        try
        {
            indexMap[BlockType.TILE_B - 1] = 7;
        }
        catch (NoSuchFieldError ignored) {
        }

        try
        {
            // EMPTY gets case 8, which toString prints as '-'.
            indexMap[BlockType.EMPTY - 1] = 8;
        }
        catch (NoSuchFieldError ignored) {
        }

        try
        {
            indexMap[BlockType.TILE_U - 1] = 9;
        }
        catch (NoSuchFieldError ignored) {
        }

        try
        {
            indexMap[BlockType.TILE_STAR - 1] = 10;
        }
        catch (NoSuchFieldError ignored) {
        }

        try
        {
            indexMap[BlockType.TILE_AT - 1] = 11;
        }
        catch (NoSuchFieldError ignored) {
        }

        try
        {
            // The countdown tiles are numbered in reverse order: THREE is 12, TWO is 13 and ONE is
            // 14. toString maps them back to '3', '2' and '1'.
            indexMap[BlockType.TILE_THREE - 1] = 12;
        }
        catch (NoSuchFieldError ignored) {
        }

        try
        {
            indexMap[BlockType.TILE_TWO - 1] = 13;
        }
        catch (NoSuchFieldError ignored) {
        }

        try
        {
            indexMap[BlockType.TILE_ONE - 1] = 14;
        }
        catch (NoSuchFieldError ignored) {
        }
    }
}
