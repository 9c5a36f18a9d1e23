/*
 * Queues a cross-shaped clear on the 8 by 8 board. highlightCrossing or highlightAt fills a pooled
 * LineHighlight with a start point and row and column counts, and adds it to the source tile's
 * board. When run, it locks each ordinary tile whose position falls in the highlighted rows or
 * columns and schedules its activation. Then it schedules a hit on every cell of those lines.
 * Cells are 60 units, and each band starts 30 units before the start point.
 */
package com.zentafen.three.game.screen.game.gameplay.effects;

import com.zentafen.three.game.screen.game.gameplay.GameplayScreen;
import com.zentafen.three.game.screen.game.gameplay.action.OnceAction;
import com.zentafen.three.game.screen.game.gameplay.board.Board;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;

/**
 * Line clear highlighter. Marks the tiles in the row and/or column
 * of a line piece and blocks every cell of those lines.
 */
public class LineHighlight extends OnceAction
{
    private Tile sourceTile;

    private float startX;
    private float startY;

    private int rows;
    private int cols;


    public static void highlightCrossing(Tile tile)
    {
        float x = tile.x;
        float y = tile.y;

        // Kind 1 gets both a one-cell row band and a one-cell column band. Kind 2 gets only the
        // row band (rows 1, cols 0), kind 3 gets only the column band, and other kinds add
        // nothing.
        switch(tile.kind)
        {
            case 1:
                addHighlight(tile, x, y, 1, 1);
                break;
            case 2:
                addHighlight(tile, x, y, 1, 0);
                break;
            case 3:
                addHighlight(tile, x, y, 0, 1);
                break;
            default:
                break;
        }
    }

    private static void addHighlight(Tile tile, float startX, float startY, int rows, int cols)
    {
        LineHighlight highlight = com.badlogic.gdx.scenes.scene2d.actions.Actions.action(LineHighlight.class);

        highlight.sourceTile = tile;
        highlight.startX = startX;
        highlight.startY = startY;
        highlight.rows = rows;
        highlight.cols = cols;

        // Send message/action to highlight line.
        tile.getBoard().addAction(highlight);
    }

    /**
     * Board indices are turned into a point through Board.cellOriginX and cellOriginY, and any
     * counts may be passed: for example, rows 0 and cols 3 give a column band 180 units wide.
     */
    public static void highlightAt(final Tile sourceTile, final int startCol, final int startRow, final int rows,
        final int cols)
    {
        addHighlight(sourceTile, Board.cellOriginX(startCol), Board.cellOriginY(startRow), rows, cols);
    }

    @Override
    public final void reset()
    {
        super.reset();

        sourceTile = null;
    }

    @Override
    public final void run()
    {
        // The actor running this action must be a GameplayScreen, or this cast throws
        // ClassCastException.
        GameplayScreen screen = (GameplayScreen)actor;

        sourceTile.lockFor(0.6f);

        // Vertical extent of the highlighted rows.
        final float rowY = startY - 30.0f;
        // With cols 0 the column band has zero width, so its test is never true. For kind 2 only
        // tiles with y in [startY - 30, startY + 30) match.
        final float rowsHeight = rows * 60;
        // Horizontal extent of the highlighted columns.
        final float columnX = startX - 30.0f;
        final float columnsWidth = cols * 60;

        for(int column = 0; column < 8; ++column)
        {
            for(int row = 0; row < 8; ++row)
            {
                Tile tile = screen.getCell(column, row).piece;

                // Skip empty cells, tiles with flag 8 and special tiles.
                if(tile == null || tile.hasAllFlags(8) || tile.isSpecial())
                {
                    continue;
                }

                final float cx = tile.x;
                final float cy = tile.y;

                // Inside a highlighted column or a highlighted row.
                final boolean highlight =
                    ((cx >= columnX && cx < columnX + columnsWidth) || (cy >= rowY && cy < rowY + rowsHeight));

                if(highlight)
                {
                    // Another tile's running animation is restored first, and the source tile's
                    // own animation is left alone.
                    if(tile.animation != null && tile.animation != sourceTile.animation)
                    {
                    	tile.animation.restore();
                    }

                    // The tile is locked, given a delayed action at 0.25 and a 0.6 lock, and set
                    // to activate after 0.25 with the source tile passed along.
                    tile.setLocked(true);

                    tile.addDelayedAction(0.25f, 20);
                    tile.lockFor(0.6f);

                    tile.scheduleActivation(0.25f, sourceTile);
                }
            }
        }

        // Highlighted column and row ranges, clamped to the board.
        int startColumn = Board.toColumn(startX + 30.0f);

        // Clamping keeps the indices within 0 to 8. A band that lies partly off the board touches
        // only valid cells, and one fully off it gives empty loops.
        int min = Math.max(0, Math.min(8, startColumn));
        int max = Math.max(0, Math.min(8, startColumn + cols));

        int startRow = Board.toRow(startY + 30.0f);

        int smin = Math.max(0, Math.min(8, startRow));
        int smax = Math.max(0, Math.min(8, startRow + rows));

        /*
         * Block cells of the highlighted columns outside the highlighted rows.
         */
        for(int c = min; c < max; ++c)
        {
            for(int r = 0; r < smin; ++r)
            {
                screen.getCell(c, r).scheduleHit(0.4f);
            }

            for(int r = smax; r < 8; ++r)
            {
                screen.getCell(c, r).scheduleHit(0.4f);
            }
        }

        /*
         * Block all cells of the highlighted rows.
         */
        for(int r = smin; r < smax; ++r)
        {
            for(int c = 0; c < 8; ++c)
            {
                screen.getCell(c, r).scheduleHit(0.4f);
            }
        }
    }
}
