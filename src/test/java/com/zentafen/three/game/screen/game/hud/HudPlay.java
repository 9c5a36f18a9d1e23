package com.zentafen.three.game.screen.game.hud;

import android.content.SharedPreferences;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.GameDriver;
import com.zentafen.three.game.screen.game.gameplay.GameScreen;
import com.zentafen.three.game.screen.game.gameplay.board.Cell;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;

import java.util.ArrayList;
import java.util.List;

import lib.screens.manager.core.base.api.BaseScreen;

import org.robolectric.RuntimeEnvironment;

/** Test helper for the HUD jobs: opens a level as a player does and reads the board and the HUD. */
final class HudPlay {
    private HudPlay() {
    }

    /**
     * The same preferences file LevelSelectTest uses. Mode 0 is Context.MODE_PRIVATE.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("match.3.game", 0);
    }

    /** Menu -> levels -> the level's button (page 1); level n must be opened, so it is stored as reached. */
    static GameDriver openLevel(int level) {
        // Committed before start-up so the game reads this level as reached. Only levels 1 to 15
        // can be opened this way, since the button index is level - 1 on the first page.
        prefs().edit().putInt("com.zentafen.three.game.Settings.CURRENTLEVEL", level).commit();
        GameDriver driver = GameDriver.startAtMenu();
        Group root = ((BaseScreen) driver.screen()).getStage().root;
        // Root child 6 is the menu's button table; its first child is the levels button.
        driver.tap(((Group) root.children.get(6)).children.get(0));
        Group page = (Group) ((BaseScreen) driver.screen()).getStage().root.children.get(1);
        // Child 0 of the page holds the level buttons in order.
        driver.tap(((Group) page.children.get(0)).children.get(level - 1));
        // Three seconds let the board settle before the caller acts.
        driver.runFor(3);
        return driver;
    }

    static GameScreen game() {
        return GameCore.getInstance().gameScreen;
    }

    static GameHud hud() {
        return game().hud;
    }

    static Tile tile(int col, int row) {
        return cell(col, row).piece;
    }

    static Cell cell(int col, int row) {
        return GameplayStage.getInstance().board.getCell(col, row);
    }

    /**
     * Centre of column col in screen coordinates: 60-pixel cells, 30 to the centre. Column 3 gives
     * 210.
     */
    static float x(int col) {
        return 30 + 60 * col;
    }

    /**
     * Row centres start at 190. Row 4 gives 430.
     */
    static float y(int row) {
        return 190 + 60 * row;
    }

    static String text(com.badlogic.gdx.scenes.scene2d.ui.Label label) {
        return label.text.toString();
    }

    /** Every actor of this type under the root, depth first. */
    static <T> List<T> all(Actor root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof Group) {
            for (Actor child : ((Group) root).children) {
                found.addAll(all(child, type));
            }
        }
        return found;
    }

    /** The root stage's actors and the gameplay stage's, where effects go. */
    static <T> List<T> shown(Class<T> type) {
        List<T> found = all(game().getRootStage().root, type);
        found.addAll(all(GameplayStage.getInstance().root, type));
        return found;
    }

    /** Whether an image under the actor shows this region. */
    static boolean shows(Actor dialog, Object region) throws Exception {
        java.lang.reflect.Field field = com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable.class.getDeclaredField("region");
        field.setAccessible(true);
        for (com.badlogic.gdx.scenes.scene2d.ui.Image image : all(dialog, com.badlogic.gdx.scenes.scene2d.ui.Image.class)) {
            if (image.drawable instanceof com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable && field.get(image.drawable) == region) {
                return true;
            }
        }
        return false;
    }

    /** The colours on the board, column by column (-1 where no plain piece is). */
    static int[][] colours() {
        int[][] colours = new int[8][8];
        for (int c = 0; c < 8; c++) {
            for (int r = 0; r < 8; r++) {
                Tile t = tile(c, r);
                // Empty cells, cells with a non-zero state and immovable tiles read -1, and the
                // swap finders skip them.
                colours[c][r] = t == null || cell(c, r).state != 0 || !Tile.isMovable(t) ? -1 : t.colorIndex;
            }
        }
        return colours;
    }

    /** Whether swapping this cell's piece with a neighbour lines up three. */
    static boolean hasMatchingSwap(int col, int row) {
        // Each call resumes at the cell after the last start cell, so at most one swap is seen per
        // start cell.
        for (int[] move = findMatchingSwap(0); move != null; move = findMatchingSwap(move[4] + 1)) {
            if (move[0] == col && move[1] == row || move[2] == col && move[3] == row) {
                return true;
            }
        }
        return false;
    }

    /** A swap of two free neighbours that lines up three: {col, row, col2, row2}, or null. */
    static int[] findMatchingSwap() {
        return findMatchingSwap(0);
    }

    /** The first such swap from the n-th cell on (cells counted column by column), with n as a fifth entry. */
    private static int[] findMatchingSwap(int from) {
        int[][] g = colours();
        for (int n = from; n < 64; n++) {
            int c = n / 8, r = n % 8;
            for (int[] d : new int[][] {{1, 0}, {0, 1}}) {
                int c2 = c + d[0], r2 = r + d[1];
                // Skips swaps off the board, with an unplayable cell, or between equal colours,
                // which would change nothing.
                if (c2 > 7 || r2 > 7 || g[c][r] < 0 || g[c2][r2] < 0 || g[c][r] == g[c2][r2]) {
                    continue;
                }
                swap(g, c, r, c2, r2);
                boolean match = lines(g, c, r) || lines(g, c2, r2);
                // Swaps back so the grid again matches the board for the next candidate.
                swap(g, c, r, c2, r2);
                if (match) {
                    return new int[] {c, r, c2, r2, n};
                }
            }
        }
        return null;
    }

    /** A swap of two free neighbours of different colours that lines up nothing, or null. */
    static int[] findNonMatchingSwap() {
        int[][] g = colours();
        // Only horizontal swaps. c stops at 6 so c + 1 stays on the board.
        for (int c = 0; c < 7; c++) {
            for (int r = 0; r < 8; r++) {
                if (g[c][r] < 0 || g[c + 1][r] < 0 || g[c][r] == g[c + 1][r]) {
                    continue;
                }
                swap(g, c, r, c + 1, r);
                boolean match = lines(g, c, r) || lines(g, c + 1, r);
                swap(g, c, r, c + 1, r);
                if (!match) {
                    return new int[] {c, r, c + 1, r};
                }
            }
        }
        return null;
    }

    private static void swap(int[][] g, int c, int r, int c2, int r2) {
        int a = g[c][r];
        g[c][r] = g[c2][r2];
        g[c2][r2] = a;
    }

    private static boolean lines(int[][] g, int c, int r) {
        // Same-colour neighbours on the two sides of one axis summing to 2 or more make a line of
        // three with the cell. For example, 1 left plus 1 right.
        return run(g, c, r, 1, 0) + run(g, c, r, -1, 0) >= 2 || run(g, c, r, 0, 1) + run(g, c, r, 0, -1) >= 2;
    }

    private static int run(int[][] g, int c, int r, int dc, int dr) {
        int n = 0;
        // Counts same-colour cells outward from the neighbour. It is called only on cells holding
        // a colour after the swap, so -1 cells never extend a run.
        for (int i = c + dc, j = r + dr; i >= 0 && i < 8 && j >= 0 && j < 8 && g[i][j] == g[c][r]; i += dc, j += dr) {
            n++;
        }
        return n;
    }

    static void swap(GameDriver driver, int[] move) {
        // Drags from the first cell's centre to the second's.
        driver.drag(x(move[0]), y(move[1]), x(move[2]), y(move[3]));
    }
}
