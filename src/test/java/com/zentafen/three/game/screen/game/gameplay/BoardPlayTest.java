/*
 * Robolectric tests that reach level 1 through the real menus, play the board with drags and taps
 * from GameDriver, and then check the model: which piece sits in each cell, piece colours and
 * kinds, cell states, and the static score and moves in GameSession. Each scenario repaints the
 * whole board with background and then paints colours 5 and 6 only at the cells it needs, so only
 * the intended swap can match. Checks follow runFor waits in game seconds that give the swap,
 * clear, fall and refill time to finish.
 */
package com.zentafen.three.game.screen.game.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.zentafen.three.game.GameDriver;
import com.zentafen.three.game.screen.game.gameplay.board.Cell;
import com.zentafen.three.game.screen.game.gameplay.session.GameSession;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;

import lib.screens.manager.core.base.api.BaseScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The board as a player meets it on level 1 (menu, levels, level 1): swaps by drag and by tap,
 * clearing and refill, specials and their blasts, obstacles, the shuffle, the hint and input under
 * a popup. Pieces are coloured through the game's model before a move; colours 5 and 6 never
 * spawn in this level, and the background (column + row) % 5 holds no match and no move.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class BoardPlayTest {
    /**
     * Set again by enterLevel1 in each test; JUnit makes a new test instance per test method.
     */
    private GameDriver driver;

    /** Menu, the levels button, the level 1 button; then the intro popup plays out. */
    private GameplayScreen enterLevel1(float settle) {
        driver = GameDriver.startAtMenu();
        Group menu = ((BaseScreen) driver.screen()).getStage().root;
        // Taps the first child of each Table on the menu, which reaches the levels button without
        // a fixed index.
        for (Actor actor : menu.children) {
            if (actor instanceof Table) {
                driver.tap(((Table) actor).children.get(0));
            }
        }
        driver.runFor(0.5f);
        Group levels = ((BaseScreen) driver.screen()).getStage().root;
        // The level select's last root child is the page; its first child holds the level buttons,
        // and the first of those is level 1.
        Group page = (Group) levels.children.get(levels.children.size - 1);
        driver.tap(((Group) page.children.get(0)).children.get(0));
        // A settle of 4 s lets the intro popup close; 1.2 s leaves it open for
        // swapUnderTheIntroPopupIsIgnored.
        driver.runFor(settle);
        // The board is read from the GameplayStage singleton, not from the driver's screen.
        GameplayScreen board = GameplayStage.getInstance().board;
        // The level's own layout is spent: from here on new pieces take random colours 0 to 4.
        board.boardGroup.presetLayout = false;
        return board;
    }

    /**
     * Null where the cell holds no piece, such as the box at (7,0).
     */
    private static Tile tile(GameplayScreen board, int column, int row) {
        return board.getCell(column, row).piece;
    }

    /**
     * cells is a flat list of (column, row) pairs: paint(board, 5, 2, 3, 3, 3) colours (2,3) and
     * (3,3). An odd count throws when the last row index is read.
     */
    private static void paint(GameplayScreen board, int color, int... cells) {
        for (int i = 0; i < cells.length; i += 2) {
            tile(board, cells[i], cells[i + 1]).setColorIndex(color);
        }
    }

    /**
     * Every cell on one diagonal gets the same colour, so row 3 reads 3, 4, 0, 1, 2, 3, 4, 0 from
     * column 0 and no three neighbours in a line ever share a colour. Cells without a piece are
     * skipped.
     */
    private static void background(GameplayScreen board) {
        for (int column = 0; column < 8; column++) {
            for (int row = 0; row < 8; row++) {
                if (tile(board, column, row) != null) {
                    tile(board, column, row).setColorIndex((column + row) % 5);
                }
            }
        }
    }

    /**
     * A negative colour counts every piece, which is used to see that the board is full again
     * after a refill.
     */
    private static int pieces(GameplayScreen board, int color) {
        int count = 0;
        for (int column = 0; column < 8; column++) {
            for (int row = 0; row < 8; row++) {
                Tile tile = tile(board, column, row);
                count += tile != null && (color < 0 || tile.colorIndex == color) ? 1 : 0;
            }
        }
        return count;
    }

    /**
     * Counts pieces of one special kind: 1 is the flame, 2 and 3 are the line specials and 4 is
     * the hyper in these tests.
     */
    private static int kinds(GameplayScreen board, int kind) {
        int count = 0;
        for (int column = 0; column < 8; column++) {
            for (int row = 0; row < 8; row++) {
                count += tile(board, column, row) != null && tile(board, column, row).kind == kind ? 1 : 0;
            }
        }
        return count;
    }

    private void drag(GameplayScreen board, int column, int row, int toColumn, int toRow) {
        // GameDriver drags from the middle of one cell to the middle of the other, found by adding
        // up the parents' offsets.
        driver.drag(board.getCell(column, row), board.getCell(toColumn, toRow));
    }

    @Test
    public void dragSwapThatMatchesClearsScoresAndRefills() {
        GameplayScreen board = enterLevel1(4);
        int full = pieces(board, -1);
        background(board);
        // Colour 5 at (2,3), (3,3) and (4,4): moving (4,4) down to (4,3) completes row 3.
        paint(board, 5, 2, 3, 3, 3, 4, 4);
        Tile above = tile(board, 3, 4);

        drag(board, 4, 4, 4, 3);
        driver.runFor(0.5f);
        // After half a second the three have scored 50 and one of the 20 moves is spent.
        assertEquals(50, GameSession.lastScore);
        assertEquals(19, GameSession.movesLeft);
        driver.runFor(2.5f);

        assertEquals(0, pieces(board, 5));
        // The piece that was above the cleared (3,3) has fallen into it.
        assertSame(above, tile(board, 3, 3));
        // The refill brings the count back to what it was before the match.
        assertEquals(full, pieces(board, -1));
        assertTrue(board.isIdle());
    }

    @Test
    public void tapSwapWithoutMatchSwapsBack() {
        GameplayScreen board = enterLevel1(4);
        background(board);
        // (5,5), (6,5) and (7,6) give one move, far from the pair swapped below, so that swap
        // matches nothing.
        paint(board, 6, 5, 5, 6, 5, 7, 6);
        Tile first = tile(board, 3, 3);
        Tile second = tile(board, 4, 3);

        driver.tap(board.getCell(3, 3));
        driver.tap(board.getCell(4, 3));
        driver.runFor(0.2f);
        // At 0.2 s the swap is still shown; the swap back follows.
        assertSame(first, tile(board, 4, 3));
        driver.runFor(2);

        assertSame(first, tile(board, 3, 3));
        assertSame(second, tile(board, 4, 3));
        // The swap back scores nothing and spends no move.
        assertEquals(0, GameSession.lastScore);
        assertEquals(20, GameSession.movesLeft);
    }

    /** Drags, then checks the points the match scored and the special it left on the board. */
    private void move(GameplayScreen board, int column, int row, int toColumn, int toRow, int points, int kind) {
        int score = GameSession.lastScore;
        drag(board, column, row, toColumn, toRow);
        driver.runFor(0.5f);
        // Only this move's gain counts: four in line scores 100 and five 200 in the test below.
        assertEquals(points, GameSession.lastScore - score);
        driver.runFor(1.5f);
        assertEquals(1, kinds(board, kind));
    }

    @Test
    public void fourMakesALineSpecialFiveAHyperAndACrossingAFlame() {
        GameplayScreen board = enterLevel1(4);
        background(board);
        // Moving (4,4) left to (3,4) makes four in column 3, rows 2 to 5, leaving a line special
        // of kind 2.
        paint(board, 5, 3, 2, 3, 3, 3, 5, 4, 4);
        move(board, 4, 4, 3, 4, 100, 2);

        background(board);
        // Colour 6 on row 4 at columns 2, 3, 5 and 6; the piece from (4,5) fills the gap to make
        // five, a hyper of kind 4.
        paint(board, 6, 2, 4, 3, 4, 5, 4, 6, 4, 4, 5);
        move(board, 4, 5, 4, 4, 200, 4);

        background(board);
        // Moving (7,7) down to (7,6) completes row 6 and column 7 at that cell, a crossing that
        // leaves a flame of kind 1.
        paint(board, 5, 5, 6, 6, 6, 7, 5, 7, 4, 7, 7);
        move(board, 7, 7, 7, 6, 100, 1);
    }

    @Test
    public void lineSpecialInAMatchClearsItsRow() {
        GameplayScreen board = enterLevel1(4);
        background(board);
        // Colour 6 on row 3 is outside the match, so it can only go if the line special clears the
        // whole row.
        paint(board, 6, 0, 3, 2, 3, 6, 3);
        // Moving (5,4) up to (5,3) makes three in row 3, (3,3) to (5,3), taking in the line
        // special at (3,3); (7,3) only goes with the row.
        paint(board, 5, 3, 3, 4, 3, 7, 3, 5, 4);
        tile(board, 3, 3).setKind(2);

        drag(board, 5, 4, 5, 3);
        driver.runFor(3);

        assertEquals(0, pieces(board, 5));
        assertEquals(0, pieces(board, 6));
        assertEquals(0, kinds(board, 2));
        // At least 200, well above the 50 of a plain three, because the cleared row scores as
        // well.
        assertTrue(GameSession.lastScore >= 200);
    }

    @Test
    public void flameInAMatchClearsItsRowAndColumn() {
        GameplayScreen board = enterLevel1(4);
        background(board);
        // Colour 6 sits at both ends of row 3 and of column 3, so all four go only if the flame
        // clears the row and the column.
        paint(board, 6, 0, 3, 6, 3, 3, 0, 3, 6);
        paint(board, 5, 2, 3, 3, 3, 4, 4);
        tile(board, 3, 3).setKind(1);

        drag(board, 4, 4, 4, 3);
        driver.runFor(3);

        assertEquals(0, pieces(board, 5));
        assertEquals(0, pieces(board, 6));
    }

    @Test
    public void twoLineSpecialsSwappedTogetherClearTheRowAndColumnOfTheDraggedOne() {
        GameplayScreen board = enterLevel1(4);
        background(board);
        // Colour 6 marks the ends of row 3 and column 3; colour 5 at (4,1) and (4,6) lies in
        // column 4, the column of the other piece.
        paint(board, 6, 0, 3, 6, 3, 3, 0, 3, 6);
        paint(board, 5, 4, 1, 4, 6);
        tile(board, 3, 3).setKind(2);
        // The two line specials are neighbours, so dragging one onto the other swaps them without
        // needing a match.
        tile(board, 4, 3).setKind(3);
        Tile dragged = tile(board, 3, 3);

        drag(board, 3, 3, 4, 3);
        // The swap fired during the drag; both pieces stay, shown, until they are hidden at 0.3 s.
        driver.runFor(0.1f);
        assertSame(dragged, tile(board, 3, 3));
        assertEquals(3, tile(board, 4, 3).kind);
        assertTrue(dragged.visible && tile(board, 4, 3).visible);
        driver.runFor(3);

        assertEquals(0, pieces(board, 6));
        // The other piece's column is left standing.
        assertEquals(2, pieces(board, 5));
        assertTrue(GameSession.lastScore > 0);
    }

    @Test
    public void hyperSwappedWithAPieceClearsEveryPieceOfThatColour() {
        GameplayScreen board = enterLevel1(4);
        background(board);
        // (4,3) is the piece the hyper swaps with; the other colour-5 pieces sit where no match
        // can reach them, so only the hyper clears them.
        paint(board, 5, 4, 3, 0, 3, 6, 5, 5, 6);
        tile(board, 3, 3).setKind(4);

        drag(board, 3, 3, 4, 3);
        driver.runFor(4);

        assertEquals(0, kinds(board, 4));
        assertEquals(0, pieces(board, 5));
        assertTrue(GameSession.lastScore > 0);
        // The hyper swap spends a single move.
        assertEquals(19, GameSession.movesLeft);
    }

    @Test
    public void matchesBreakChainIceAndBoxAndWallsStopSwaps() {
        GameplayScreen board = enterLevel1(4);
        Cell ice = board.getCell(0, 0);
        Cell chain = board.getCell(1, 0);
        Cell box = board.getCell(7, 0);
        // Level 1 starts with ice (state 2) at (0,0), a chain (state 1) at (1,0) and a box (state
        // 3) at (7,0) with no piece.
        assertEquals(2, ice.state);
        assertEquals(1, chain.state);
        assertEquals(3, box.state);
        assertEquals(null, box.piece);

        background(board);
        // Moving (2,1) down to (2,0) matches row 0 over the ice and the chain.
        paint(board, 5, 0, 0, 1, 0, 2, 1);
        // Colour 6 in column 6 at rows 0, 1 and 3: bringing (6,3) down makes three next to the
        // box.
        paint(board, 6, 6, 0, 6, 1, 6, 3);
        drag(board, 2, 1, 2, 0);
        driver.runFor(3);
        assertEquals(0, ice.state);
        assertEquals(0, chain.state);

        // A wall between (6,2) and (6,3) keeps that swap from happening.
        board.walls.horizontalWalls[6][2] = true;
        drag(board, 6, 3, 6, 2);
        driver.runFor(2);
        // Blocked: the box is unchanged and moves stay at 19, after the first match only.
        assertEquals(3, box.state);
        assertEquals(19, GameSession.movesLeft);

        board.walls.horizontalWalls[6][2] = false;
        // With the wall gone the same drag matches beside the box, which then breaks and is filled
        // with a piece.
        drag(board, 6, 3, 6, 2);
        driver.runFor(3);
        assertEquals(0, box.state);
        assertNotNull(box.piece);
    }

    @Test
    public void iceSpreadsToAFreeNeighbourFromTheSecondMoveThatBreaksNoIce() {
        GameplayScreen board = enterLevel1(4);
        Cell free = board.getCell(0, 1);
        for (int move = 1; move <= 2; move++) {
            assertEquals(0, free.state);
            background(board);
            // Each pass matches column 5 and row 4 away from the ice, so no ice is broken on
            // either move.
            paint(board, 5, 5, 2, 5, 3, 6, 4);
            drag(board, 6, 4, 5, 4);
            driver.runFor(3);
        }

        // (0,1) is the only free cell beside the ice at (0,0); (1,0) holds a chain.
        assertEquals(2, free.state);
        // The ice at (0,0) stays, and two moves are spent: 20 - 2 = 18.
        assertEquals(2, board.getCell(0, 0).state);
        assertEquals(18, GameSession.movesLeft);
    }

    @Test
    public void boardWithoutMovesIsShuffled() {
        GameplayScreen board = enterLevel1(4);
        background(board);
        // After background no swap matches, so the board must shuffle.
        assertFalse(board.hasValidMove());

        driver.runFor(0.5f);
        // The stage is not playing while the shuffle runs.
        assertFalse(GameplayStage.getInstance().isPlaying());
        driver.runFor(4);

        assertTrue(board.hasValidMove());
        assertTrue(GameplayStage.getInstance().isPlaying());
        // Play resumes in phase 0 and the shuffle spends no move.
        assertEquals(0, GameplayStage.getInstance().phase);
        assertEquals(20, GameSession.movesLeft);
    }

    @Test
    public void idlePlayerIsShownTheOnlyMove() {
        GameplayScreen board = enterLevel1(4);
        background(board);
        // The only move is (7,6) up to (7,5), which makes three in row 5.
        paint(board, 6, 5, 5, 6, 5, 7, 6);

        driver.runFor(5);
        // After 5 idle seconds there is no hint yet; by 8 seconds it points at the piece to move.
        assertEquals(null, board.hintIndicator.target);
        driver.runFor(3);

        assertSame(tile(board, 7, 6), board.hintIndicator.target);
        assertTrue(board.hintIndicator.visible);
    }

    @Test
    public void swapUnderTheIntroPopupIsIgnored() {
        GameplayScreen board = enterLevel1(1.2f);
        // A 1.2 s settle leaves the intro popup open, so the stage is not yet playing.
        assertFalse(GameplayStage.getInstance().isPlaying());
        background(board);
        paint(board, 5, 2, 3, 3, 3, 4, 4);
        Tile moved = tile(board, 4, 4);

        drag(board, 4, 4, 4, 3);
        driver.runFor(3);

        assertTrue(GameplayStage.getInstance().isPlaying());
        // The drag was ignored: the piece stays, all three colour-5 pieces remain and no move is
        // spent, even after the popup has closed.
        assertSame(moved, tile(board, 4, 4));
        assertEquals(3, pieces(board, 5));
        assertEquals(20, GameSession.movesLeft);
    }
}
