/*
 * Reads a level file from internal assets and decodes it into a LevelData. parse fills an 8×8 grid
 * in three passes over consecutive bytes: types, then variants, then flags, 256 bytes in all. It
 * then reads settings from fixed offsets 270 to 289, so the file needs at least 290 bytes or an
 * ArrayIndexOutOfBoundsException is thrown. The objective type and goal value are worked out last
 * from the rule, the mode and the limit.
 */
package com.zentafen.three.game.screen.game.level;

import com.badlogic.gdx.math.MathUtils;
import com.zentafen.three.game.screen.game.gameplay.board2.LevelCategory;
import com.zentafen.three.game.screen.game.gameplay.board2.ObjectiveType;
import com.zentafen.three.game.screen.game.level.util.ByteConverter;

//responsible for loading level data
public final class LevelLoader
{
    //loads the level file "maps/<worldName>/<levelNum>.lvl" and returns the parsed map data
    public static LevelData load(final String worldName, final int levelNum)
    {
        final String path = "maps/" + worldName + "/" + levelNum + ".lvl";
        return parse(com.badlogic.gdx.Gdx.files.internal(path).readBytes());
    }

    //decoding and assembling the .lvl file into a LevelData
    private static LevelData parse(final byte[] bytes)
    {
        int byteIndex = 0;
        final LevelData data = new LevelData();
        data.size = 8;
        data.grid = new Cell[8][8];

        for (int i = 0; i < 8; ++i)
        {
            for (int j = 0; j < 8; ++j)
            {
                // Each cell is created EMPTY first, so cellAt always finds a Cell to update in the
                // passes below.
                data.grid[i][j] = Cell.of(BlockType.EMPTY);
            }
        }

        data.generator = new Column();

        //first 64 bytes → block types for the 8×8 grid
        for (int row = 0; row < 8; ++row)
        {
            for (int column = 0; column < 8; ++column)
            {
                // Bytes 0 to 63, read row by row. Each byte is an index into BlockType.values(),
                // not the id itself, so byte 0 gives the first listed type. A negative or
                // too-large byte throws.
                final byte block = bytes[byteIndex++];
                final int blockType = BlockType.values()[block];
                data.cellAt(row, column).typeId = blockType;
            }
        }

        //next 64 bytes → variant data for each cell
        for (int row = 0; row < 8; ++row)
        {
            for (int column = 0; column < 8; ++column)
            {
                final byte variant = bytes[byteIndex++];
                final int variantType = VariantType.values()[variant];

                // A NONE variant is skipped, so the cell keeps its default variant 0, which
                // matchesVariant treats as no variant.
                if (variantType != VariantType.NONE)
                {
                    data.cellAt(row, column).variant = variantType;
                }
            }
        }

        //next 128 bytes → obstacle flags
        final byte[] flagData = new byte[2];

        for (int row = 0; row < 8; ++row)
        {
            for (int column = 0; column < 8; ++column)
            {
                // Bytes 128 to 255, two per cell in row order. ByteConverter joins each pair into
                // one short bit set.
                flagData[0] = bytes[byteIndex++];
                flagData[1] = bytes[byteIndex++];
                short flags = ByteConverter.toShort(flagData);

                // Only bits 0 to 7 are tested, one per Obstacle constant in declaration order, and
                // bit 0 (none) is never added. Example: flags 34 sets bits 1 and 5, which adds
                // frozen and block1.
                for (int flagIndex = 0; flagIndex < Obstacle.values().length; ++flagIndex)
                {
                    final boolean on = ((flags >> flagIndex & 0x1) == 0x1);

                    if (on)
                    {
                        final Obstacle flag = Obstacle.values()[flagIndex];

                        if (flag != Obstacle.none)
                        {
                            data.cellAt(row, column).flags.add(flag);
                        }
                    }
                }
            }
        }

        data.mode = LimitMode.values()[bytes[byteIndex]];
        // The limit mode is read from offset 270.
        data.mode = LimitMode.values()[bytes[270]];
        // The time limit is the short at offsets 272 and 273, widened to float seconds.
        final float seconds = ByteConverter.toShort(new byte[]{ bytes[272], bytes[273] });
        MathUtils.d(seconds, data.timeSeconds);
        data.timeSeconds = seconds;
        // The rule id is read from offset 271.
        data.rules = RuleType.values()[bytes[271]];

        // Rule and mode pick the objective. The RuleTypeMap case selects Score, Flip or Object,
        // and the Moves form is used when mode is MOVES, otherwise the Time form. A rule with no
        // map entry matches no case, so type keeps MovesObject.
        switch (RuleTypeMap.indexMap[data.rules - 1])
        {
            case 1:
                if (data.mode == LimitMode.MOVES)
                {
                    data.type = ObjectiveType.MovesScore;
                }
                else
                {
                    data.type = ObjectiveType.TimeScore;
                }

                break;
            case 2:
                if (data.mode == LimitMode.MOVES)
                {
                    data.type = ObjectiveType.MovesFlip;
                }
                else
                {
                    data.type = ObjectiveType.TimeFlip;
                }
                break;
            case 3:
                if (data.mode == LimitMode.MOVES)
                {
                    data.type = ObjectiveType.MovesObject;
                }
                else
                {
                    data.type = ObjectiveType.TimeObject;
                }
                break;
        }

        System.out.println("Game type: " + data.type);
        // The limit is a short at 274 and 275 and the goal a short at 276 and 277. Stars, enabled
        // and difficulty are single signed bytes at 278 to 281, and enabled is true for any
        // non-zero byte.
        data.limit = ByteConverter.toShort(new byte[]{ bytes[274], bytes[275] });
        data.firstStar = bytes[278];
        data.secondStar = bytes[279];
        data.goal = ByteConverter.toShort(new byte[]{ bytes[276], bytes[277] });
        data.enabled = (bytes[280] != 0);
        data.difficulty = bytes[281];
        final byte[] threshold = new byte[4];

        // The threshold and the bonus threshold are 4-byte ints at 282 to 285 and 286 to 289, each
        // decoded with ByteConverter.toInt.
        for (int i = 0; i < 4; ++i)
        {
            threshold[i] = bytes[282 + i];
        }

        data.threshold = ByteConverter.toInt(threshold);
        final byte[] bonusThreshold = new byte[4];

        for (int i = 0; i < 4; ++i)
        {
            bonusThreshold[i] = bytes[286 + i];
        }

        data.bonusThreshold = ByteConverter.toInt(bonusThreshold);

        // goalValue is the move limit for a moves objective and otherwise the time cut to whole
        // seconds. For example, 90.0 seconds gives 90.
        if (data.type.getLimitType() == LevelCategory.MOVES)
        {
            data.goalValue = data.limit;
        }
        else
        {
            data.goalValue = (int) data.timeSeconds;
        }

        return data;
    }
}
