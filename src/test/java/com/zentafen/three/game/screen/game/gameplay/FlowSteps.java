package com.zentafen.three.game.screen.game.gameplay;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.GameDriver;
import com.zentafen.three.game.screen.game.gameplay.board.Cell;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;
import lib.screens.manager.core.base.api.BaseScreen;

import java.util.function.BooleanSupplier;

/** Player steps shared by the level-flow tests: menu buttons, level list, swaps and dialogs. */
final class FlowSteps {
    private FlowSteps() {
    }

    /** Taps the menu's levels (0) or time (1) button. */
    static void tapMenuButton(GameDriver driver, int index) {
        Group root = ((BaseScreen) driver.screen()).getStage().root;
        for (int i = 0; i < root.children.size; i++) {
            if (root.children.get(i) instanceof Table) {
                driver.tap((Actor) ((Table) root.children.get(i)).children.get(index));
            }
        }
        driver.runFor(1);
    }

    /** From the menu: the levels button, then the button of this level (first page). */
    static GameScreen openLevel(GameDriver driver, int level) {
        tapMenuButton(driver, 0);
        driver.tap(77 + (level - 1) % 3 * 130 + 50, 620 - (level - 1) / 3 * 90 + 40);
        driver.runFor(0.2f);
        return (GameScreen) driver.screen();
    }

    /** Whether an actor of this type is on the stage. */
    static boolean shows(com.badlogic.gdx.scenes.scene2d.Stage stage, Class<?> type) {
        return find(stage.root, type) != null;
    }

    static Actor find(Group group, Class<?> type) {
        for (int i = 0; i < group.children.size; i++) {
            Actor child = (Actor) group.children.get(i);
            Actor found = type.isInstance(child) ? child : child instanceof Group ? find((Group) child, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the level list up to this level, as winning the levels before it would. */
    static void unlockLevels(int level) {
        GameCore.getInstance().getSettings().preferences.putInteger("com.zentafen.three.game.Settings.CURRENTLEVEL", level).flush();
    }

    static void runUntil(GameDriver driver, float maxSeconds, BooleanSupplier done) {
        for (float t = 0; t < maxSeconds && !done.getAsBoolean(); t += 0.25f) {
            driver.runFor(0.25f);
        }
    }

    /** The dialog's panel child at this index (its buttons are added in a fixed order). */
    static Actor dialogButton(GameScreen screen, String dialog, int index) {
        return (Actor) ((com.zentafen.three.game.screen.game.gameplay.dialogs.DialogBase) screen.findActor(dialog)).panel.children.get(index);
    }

    /** Drags a piece onto a neighbour so that a line of three forms; false if the board has none. */
    static boolean swapForMatch(GameDriver driver, GameScreen screen) {
        GameplayScreen board = screen.inputHandler.board;
        for (int col = 0; col < 8; col++) {
            for (int row = 0; row < 8; row++) {
                for (int[] to : new int[][] {{col + 1, row}, {col, row + 1}}) {
                    if (to[0] < 8 && to[1] < 8 && swapMakesLine(board, col, row, to[0], to[1])) {
                        driver.drag(col * 60 + 30, 190 + row * 60, to[0] * 60 + 30, 190 + to[1] * 60);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean swapMakesLine(GameplayScreen board, int c1, int r1, int c2, int r2) {
        Cell a = board.getCell(c1, r1);
        Cell b = board.getCell(c2, r2);
        if (!GameplayScreen.canSwap(a) || !GameplayScreen.canSwap(b) || !board.walls.canMove(c1, r1, c2, r2)) {
            return false;
        }
        int[][] colors = new int[8][8];
        for (int c = 0; c < 8; c++) {
            for (int r = 0; r < 8; r++) {
                Tile t = board.getCell(c, r).piece;
                colors[c][r] = t == null || t.kind != 0 ? -1 - c * 8 - r : t.colorIndex;
            }
        }
        int swap = colors[c1][r1];
        colors[c1][r1] = colors[c2][r2];
        colors[c2][r2] = swap;
        return lineAt(colors, c1, r1) || lineAt(colors, c2, r2);
    }

    private static boolean lineAt(int[][] colors, int c, int r) {
        int across = 1;
        int up = 1;
        for (int x = c - 1; x >= 0 && colors[x][r] == colors[c][r]; x--) across++;
        for (int x = c + 1; x < 8 && colors[x][r] == colors[c][r]; x++) across++;
        for (int y = r - 1; y >= 0 && colors[c][y] == colors[c][r]; y--) up++;
        for (int y = r + 1; y < 8 && colors[c][y] == colors[c][r]; y++) up++;
        return across >= 3 || up >= 3;
    }
}
