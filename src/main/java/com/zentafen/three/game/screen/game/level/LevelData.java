/*
 * Holds one level: a square grid of cells, its generator column, the limit mode and rule, star and
 * score thresholds, and the derived objective type and goal value. The constructor sets defaults
 * that LevelLoader overwrites after building the grid. countBlocks and cellAt read grid, so on an
 * instance that has not been loaded they throw NullPointerException.
 */
package com.zentafen.three.game.screen.game.level;

import com.zentafen.three.game.screen.game.gameplay.board2.ObjectiveType;

public final class LevelData
{
    public int threshold;
    public int goal;
    Cell[][] grid;
    Column generator;
    public boolean enabled;
    private com.badlogic.gdx.utils.Array<Object> listeners;
    int mode;
    //goal rules (score, flip or object)
    int rules;
    public int firstStar;
    public int secondStar;
    public int difficulty;
    public int bonusThreshold;
    private com.badlogic.gdx.utils.Array<Object> pending;
    public ObjectiveType type;
    //size of the grid
    int size;
    int limit;
    float timeSeconds;
    public int goalValue;

    /**
     * Starting values before loading. The loader replaces mode, rules, stars and thresholds. It
     * keeps type MovesObject only when the rule matches no switch case.
     */
    public LevelData()
    {
        this.listeners = new com.badlogic.gdx.utils.Array<Object>(4);
        this.pending = new com.badlogic.gdx.utils.Array<Object>();
        this.timeSeconds = 0;
        this.firstStar = 1;
        this.secondStar = 2;
        this.difficulty = 5;
        this.goalValue = 20;
        this.type = ObjectiveType.MovesObject;
        this.bonusThreshold = 1000;
        this.threshold = 500;
        this.enabled = true;
        this.mode = LimitMode.TIME;
        this.rules = RuleType.SCORE;
    }

    public int countBlocks()
    {
        int num = 0;

        // Both loops bound on grid.length, so the grid must be square, as the loaded 8×8 one is. A
        // cell flagged with both block1 and block2 still adds only 1.
        for (int i = 0; i < this.grid.length; i++)
        {
            for (int j = 0; j < this.grid.length; j++)
            {
                num += ((this.grid[i][j].hasFlag(Obstacle.block1) || this.grid[i][j].hasFlag(Obstacle.block2)) ? 1 : 0);
            }
        }

        return num;
    }

    public Cell cellAt(int row, int column)
    {
        // There is no bounds check, so a row or column outside the grid throws
        // ArrayIndexOutOfBoundsException.
        return this.grid[row][column];
    }

    //generates a string grid representation for debugging
    public String toString()
    {
        // Loops over size, not the grid length, so size must match the grid. It is 8 after
        // loading; with size 0 the result is an empty string.
        String[] strings = new String[this.size];

        for (int row = 0; row < this.size; ++row)
        {
            String line = "";
            // Each typeId minus 1 indexes BlockTypeMap, so ids must be at least 1. Types that map
            // to 0 print as 'E', and so does TILE_E with case 6.
            for (int column = 0; column < this.size; ++column)
            {
                //maps block types to a character symbol representation
                switch (BlockTypeMap.indexMap[this.grid[row][column].typeId - 1])
                {
                    case 8:
                        line += '-';
                        break;
                    case 1:
                        line += 'Y';
                        break;
                    case 2:
                        line += 'P';
                        break;
                    case 3:
                        line += 'V';
                        break;
                    case 4:
                        line += 'S';
                        break;
                    case 5:
                        line += 'G';
                        break;
                    case 7:
                        line += 'B';
                        break;
                    case 9:
                        line += 'U';
                        break;
                    case 10:
                        line += '*';
                        break;
                    case 11:
                        line += '@';
                        break;
                    case 14:
                        line += '1';
                        break;
                    case 13:
                        line += '2';
                        break;
                    case 12:
                        line += '3';
                        break;
                    default:
                        line += 'E';
                }
            }
            strings[row] = line;
        }

        String text = "";

        // Joins the rows with newlines and puts none after the last. An all-EMPTY 8×8 grid gives
        // eight "--------" lines with seven line breaks.
        for (int i = 0; i < strings.length; ++i)
        {
            text += strings[i];
            if (i < strings.length - 1)
            {
                text += "\n";
            }
        }

        return text;
    }
}
