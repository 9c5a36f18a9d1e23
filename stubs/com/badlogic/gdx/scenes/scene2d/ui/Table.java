// Stand-in for the engine's table (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.graphics.g2d.Batch;
import java.util.ArrayList;

/**
 * Lays its actors out in rows and columns. Each column is as wide as its widest cell, each row as
 * high as its highest; expanded cells share the spare room; the grid is aligned in the table by
 * {@link #align}; each actor takes its cell's size and is aligned in the cell. The layout is done
 * every time the table acts or draws.
 */
public class Table extends Group {
    /** fillParent: the table takes its parent's size (the stage's, under the root) */
    public boolean M;
    /** alignment of the cells in the table (center 1, top 2, bottom 4, left 8, right 16) */
    public int align = 1;

    private final ArrayList<Cell> cells = new ArrayList<Cell>();
    private boolean newRow;

    /** the actor in a new cell of the current row */
    public Cell add(Actor actor) {
        Cell cell = new Cell(actor);
        cell.rowStart = cells.isEmpty() || newRow;
        newRow = false;
        cells.add(cell);
        addActor(actor);
        return cell;
    }

    /** the next cell starts a new row */
    public void row() {
        if (!cells.isEmpty()) {
            newRow = true;
        }
    }

    @Override
    public void act(float delta) {
        layout();
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        layout();
        super.draw(batch, parentAlpha);
    }

    /** engine-internal: the preferred width (the columns' widths together) */
    float prefWidth() {
        float total = 0;
        for (float w : columnWidths()) {
            total += w;
        }
        return total;
    }

    /** engine-internal: the preferred height (the rows' heights together) */
    float prefHeight() {
        float total = 0;
        for (float h : rowHeights()) {
            total += h;
        }
        return total;
    }

    private int[][] grid() {
        // cell index -> (row, column)
        int[][] place = new int[cells.size()][2];
        int row = -1;
        int column = 0;
        for (int n = 0; n < cells.size(); n++) {
            if (cells.get(n).rowStart) {
                row++;
                column = 0;
            }
            place[n][0] = row;
            place[n][1] = column++;
        }
        return place;
    }

    private float[] columnWidths() {
        int[][] place = grid();
        int columns = 0;
        for (int[] p : place) {
            columns = Math.max(columns, p[1] + 1);
        }
        float[] widths = new float[columns];
        for (int n = 0; n < cells.size(); n++) {
            widths[place[n][1]] = Math.max(widths[place[n][1]], cellWidth(cells.get(n)));
        }
        return widths;
    }

    private float[] rowHeights() {
        int[][] place = grid();
        int rows = place.length == 0 ? 0 : place[place.length - 1][0] + 1;
        float[] heights = new float[rows];
        for (int n = 0; n < cells.size(); n++) {
            Cell cell = cells.get(n);
            // Only top and bottom padding count here, while the engine's table also adds a cell's
            // left and right padding and the table's own padding.
            heights[place[n][0]] = Math.max(heights[place[n][0]], cellHeight(cell) + cell.padTop() + cell.padBottom());
        }
        return heights;
    }

    private static float cellWidth(Cell cell) {
        return cell.actor instanceof Table && cell.prefWidth < 0 ? ((Table) cell.actor).prefWidth() : cell.width();
    }

    private static float cellHeight(Cell cell) {
        return cell.actor instanceof Table && cell.prefHeight < 0 ? ((Table) cell.actor).prefHeight() : cell.height();
    }

    /** engine-internal: places the cells' actors */
    void layout() {
        if (M && parent != null) {
            Stage stage = stageOfRoot(parent);
            if (stage != null) {
                setSize(stage.viewport.worldWidth, stage.viewport.worldHeight);
            } else {
                setSize(parent.width, parent.height);
            }
        }
        if (cells.isEmpty()) {
            return;
        }
        int[][] place = grid();
        float[] widths = columnWidths();
        float[] heights = rowHeights();
        boolean[] expandColumn = new boolean[widths.length];
        boolean[] expandRow = new boolean[heights.length];
        for (int n = 0; n < cells.size(); n++) {
            if (cells.get(n).expand) {
                expandColumn[place[n][1]] = true;
                expandRow[place[n][0]] = true;
            }
        }
        share(widths, expandColumn, width);
        share(heights, expandRow, height);

        float gridWidth = 0;
        for (float w : widths) {
            gridWidth += w;
        }
        float gridHeight = 0;
        for (float h : heights) {
            gridHeight += h;
        }
        float left = (align & 8) != 0 ? 0 : (align & 16) != 0 ? width - gridWidth : (width - gridWidth) / 2;
        float top = (align & 2) != 0 ? height : (align & 4) != 0 ? gridHeight : (height + gridHeight) / 2;

        for (int n = 0; n < cells.size(); n++) {
            Cell cell = cells.get(n);
            int row = place[n][0];
            int column = place[n][1];
            float cellX = left;
            for (int c = 0; c < column; c++) {
                cellX += widths[c];
            }
            float cellTop = top;
            for (int r = 0; r < row; r++) {
                cellTop -= heights[r];
            }
            float spaceWidth = widths[column];
            float spaceHeight = heights[row] - cell.padTop() - cell.padBottom();
            float actorWidth = Math.min(cellWidth(cell), spaceWidth);
            float actorHeight = Math.min(cellHeight(cell), spaceHeight);
            int align = cell.align == null ? 1 : cell.align;
            float x = (align & 8) != 0 ? cellX
                    : (align & 16) != 0 ? cellX + spaceWidth - actorWidth
                    : cellX + (spaceWidth - actorWidth) / 2;
            float spaceBottom = cellTop - cell.padTop() - spaceHeight;
            float y = (align & 4) != 0 ? spaceBottom
                    : (align & 2) != 0 ? spaceBottom + spaceHeight - actorHeight
                    : spaceBottom + (spaceHeight - actorHeight) / 2;
            cell.actor.setSize(actorWidth, actorHeight);
            cell.actor.setPosition(x, y);
        }
    }

    /** gives the room left over to the expanded entries, in equal shares */
    private static void share(float[] sizes, boolean[] expand, float room) {
        float used = 0;
        int expanded = 0;
        for (int n = 0; n < sizes.length; n++) {
            used += sizes[n];
            if (expand[n]) {
                expanded++;
            }
        }
        float extra = room - used;
        if (expanded == 0 || extra <= 0) {
            return;
        }
        for (int n = 0; n < sizes.length; n++) {
            if (expand[n]) {
                sizes[n] += extra / expanded;
            }
        }
    }

    private static Stage stageOfRoot(com.badlogic.gdx.scenes.scene2d.Group group) {
        return group != null ? group.rootStage() : null;
    }
}
