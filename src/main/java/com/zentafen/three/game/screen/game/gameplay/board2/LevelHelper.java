/*
 * Gives static access to one loaded level and translates its cells into board terms. Game rows
 * count from the opposite end to level rows, so every lookup uses level row 7 - gameRow.
 * getCellGrid packs each cell's obstacles and special types into one byte, and the static byte
 * decoders read those bits back; the remaining getters read level fields or cell flags directly.
 */
package com.zentafen.three.game.screen.game.gameplay.board2;

import com.zentafen.three.game.screen.game.level.Cell;
import com.zentafen.three.game.screen.game.level.VariantType;
import com.zentafen.three.game.screen.game.level.BlockType;
import com.zentafen.three.game.screen.game.level.LevelData;
import com.zentafen.three.game.screen.game.level.LevelLoader;
import com.zentafen.three.game.screen.game.level.Obstacle;

// Accessors for the active level and the packed cell bytes built from it.
public final class LevelHelper {
    /**
     * Public and reassignable; every accessor reads it at call time, so replacing it switches them
     * all to the new level.
     */
    public static LevelData currentLevel;

    static {
        new LevelLoader();
        // Runs once when the class is first used, so a level is loaded before any accessor can
        // read it.
        currentLevel = LevelLoader.load("World 1", 1);
    }

    // Fixed lookup: 4 -> 5, 5 -> 4, 6 and 7 -> 3, anything else -> 6.
    public static final int mirrorIndex(int i){
        int index;
        switch (i){
            case 4:
                index = 5;
                break;
            case 5:
                index = 4;
                break;
            case 6:

            case 7:
                index = 3;
                break;
            default:
                index = 6;
        }
        return index;
    }

    // Preset piece kind (1..6) of the level cell at (gameCol, gameRow), 0 for any other cell.
    public static int getCellKind(int gameCol, int gameRow){
        // Game row 0 reads level row 7, and game row 7 reads level row 0.
        Cell cell = currentLevel.cellAt((7 - gameRow),gameCol);
        int kind = 0;
        // Types not listed, including EMPTY, leave kind at 0.
        switch (cell.typeId){
            case BlockType.TILE_E:
                kind = 6;
                break;
            case BlockType.TILE_G:
                kind = 5;
                break;
            case BlockType.TILE_S:
                kind = 4;
                break;
            case BlockType.TILE_V:
                kind = 3;
                break;
            case BlockType.TILE_P:
                kind = 2;
                break;
            case BlockType.TILE_Y:
                kind = 1;
                break;
        }
        return kind;
    }

    // Lower two bits: block layer (1 = block1, 2 = block2).
    public static int getBlockType(byte cellByte) {
        // On the -1 marker every bit is set, so this returns 3.
        return cellByte & 3;
    }

    // Bit 2: horizontal wall.
    public static boolean hasHorizontalWall(byte cellByte) {
        // The -1 check matters because -1 has bit 2 set and would otherwise read as a wall.
        return cellByte != -1 && (cellByte & 0x04) != 0;
    }

    // Bit 3: vertical wall.
    public static boolean hasVerticalWall(byte cellByte) {
        return cellByte != -1 && (cellByte & 0x08) != 0;
    }

    // -1 marks a cell without a tile.
    public static boolean isCellValid(byte cellByte) {
        return cellByte != -1;
    }

    // Upper bits (chains, frozen and the 0x40 flag) shifted down.
    public static int getDepth(byte cellByte) {
        // Arithmetic shift: chains plus frozen (0x30) gives 3, TILE_AT (0x50) gives 5, and the -1
        // marker stays -1.
        return cellByte >> 4;
    }

    // Packs the level into an 8x8 byte grid indexed [col][7 - row]:
    //   bits 0..1 : block layer (1 = block1, 2 = block2)
    //   bit  2    : horizontal wall
    //   bit  3    : vertical wall
    //   bit  4    : chains
    //   bit  5    : frozen
    //   bit  6    : special cell
    // -1 marks a cell without a tile.
    public static byte[][] getCellGrid() {
        byte[][] cellGrid = new byte[8][8];
        // row is the level row; gameRow flips it, so level row 0 lands in column[7].
        for(int row = 0; row < 8; row++) {
            for(int col = 0; col < 8; col++) {
                byte[] column = cellGrid[col];
                int gameRow = (7 - row);
                Cell cell = currentLevel.cellAt(row,col);
                byte v = 0;
                // block1 wins when both block flags are set.
                if(cell.hasFlag(Obstacle.block1)) v = 1;
                else if(cell.hasFlag(Obstacle.block2)) v = 2;
                if(cell.hasFlag(Obstacle.chains)) v |= 0x10;
                if(cell.hasFlag(Obstacle.frozen)) v |= 0x20;
                if(cell.hasFlag(Obstacle.horizontalWall)) v |= 0x04;
                if(cell.hasFlag(Obstacle.verticalWall)) v |= 0x08;
                // Type bits are OR-ed onto the obstacle bits, except EMPTY, which replaces them
                // all with -1.
                switch (cell.typeId) {
                    case BlockType.TILE_U: v |= 0x10; v |= 0x20; break;
                    case BlockType.TILE_STAR: v |= 0x40; break;
                    case BlockType.TILE_AT: v |= 0x40; v |= 0x10; break;
                    case BlockType.EMPTY: v = -1; break;
                }
                // Example: block2, a horizontal wall and TILE_STAR give 2 | 0x04 | 0x40 = 70, read
                // back as block 2, wall true, depth 4.
                column[gameRow] = v;
            }
        }
        return cellGrid;
    }

    /**
     * Same row flip as getCellKind, so these per-cell queries agree with getCellGrid's indexing.
     */
    private static Cell getCell(int col, int row)
    {
        return currentLevel.cellAt(7-row, col);
    }

    public static boolean isBlocked(int col, int row)
    {
        return getCell(col, row).typeId == BlockType.TILE_B;
    }

    public static boolean hasTimer(int col, int row)
    {
        return getCell(col, row).hasFlag(Obstacle.time);
    }

    public static boolean hasObjectAt(int col, int row)
    {
        return getCell(col, row).matchesVariant(VariantType.OBJECT);
    }

    public static boolean isSpecialAt(int col, int row)
    {
        return getCell(col, row).matchesVariant(VariantType.SPECIAL);
    }

    public static boolean isLocked(int col, int row)
    {
        return getCell(col, row).matchesVariant(VariantType.LOCKED);
    }

    public static boolean hasBomb(int col, int row)
    {
        return getCell(col, row).matchesVariant(VariantType.BOMB);
    }

    public static int getSecondObjectCount() {
        return currentLevel.secondStar;
    }

    public static int getLimit() {
        return currentLevel.goalValue;
    }

    public static int getFirstObjectCount() {
        return currentLevel.firstStar;
    }

    public static int getGoalScore()
    {
        return currentLevel.goal;
    }

    public static int getStartMoves()
    {
        return currentLevel.difficulty;
    }

    public static ObjectiveType getObjectiveType() {
        return currentLevel.type;
    }

    /**
     * bonusThreshold is tested first; with thresholds 5000 and 9000, a score of 7000 gives 2, 9000
     * gives 3 and 100 gives 1, so the result is never below 1.
     */
    public static int getStarCount(int score) {
        return score >= currentLevel.bonusThreshold ? 3 : score >= currentLevel.threshold ? 2 : 1;
    }

}
