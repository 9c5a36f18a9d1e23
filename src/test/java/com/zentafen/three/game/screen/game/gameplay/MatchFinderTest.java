/*
 * A plain JUnit test with no Robolectric runner. It builds a Board, a WallGrid and a MatchFinder
 * directly and shares the board and walls with the finder. findMatches(true) is used as a
 * yes-or-no answer to whether any move exists. findMatches(false) fills matchQueue with the piece
 * to hint. Each test paints the three-tile pattern in colour 5, which the background never uses,
 * so only those tiles can form a line.
 */
package com.zentafen.three.game.screen.game.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zentafen.three.game.screen.game.gameplay.board.Board;
import com.zentafen.three.game.screen.game.gameplay.board2.MatchFinder;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;
import com.zentafen.three.game.screen.game.gameplay.walls.WallGrid;

import org.junit.Before;
import org.junit.Test;

/**
 * Move finding (used for the shuffle check and the hint) on crafted boards: the background
 * (column + row) % 5 offers no move at all.
 */
public class MatchFinderTest {
    /**
     * JUnit builds a new instance for each test, so every test gets an empty board and walls with
     * no wall set.
     */
    private final Board board = new Board(null);
    private final WallGrid walls = new WallGrid();
    private final MatchFinder finder = new MatchFinder(board, walls);

    @Before
    public void fillBoard() {
        for (int column = 0; column < 8; column++) {
            for (int row = 0; row < 8; row++) {
                Tile tile = new Tile();
                // Worked: row 3 reads 3,4,0,1,2,3,4,0 across. Neighbours always differ by one, so
                // no two pieces side by side share a colour.
                tile.setColorIndex((column + row) % 5);
                board.cellAt(column, row).setPiece(tile);
            }
        }
    }

    private Tile tile(int column, int row) {
        return board.cellAt(column, row).piece;
    }

    @Test
    public void boardWithoutMoveHasNone() {
        assertFalse(finder.findMatches(true));
        finder.findMatches(false);
        assertEquals(0, finder.matchQueue.size);
    }

    @Test
    public void swapCompletingARunOfThreeIsFoundAndItsMoverHinted() {
        // (2,3) and (3,3) share colour 5 in row 3, and (4,4) sits one row over from (4,3).
        // Swapping (4,4) into (4,3) makes three 5s across columns 2 to 4.
        tile(2, 3).setColorIndex(5);
        tile(3, 3).setColorIndex(5);
        tile(4, 4).setColorIndex(5);

        assertTrue(finder.findMatches(true));
        finder.findMatches(false);
        assertEquals(1, finder.matchQueue.size);
        // The hinted piece is the one that moves, (4,4), not one of the pair already in line.
        assertSame(tile(4, 4), finder.matchQueue.get(0));
    }

    @Test
    public void wallBetweenThePairHidesTheMove() {
        tile(2, 3).setColorIndex(5);
        tile(3, 3).setColorIndex(5);
        tile(4, 4).setColorIndex(5);
        // This sets the wall that the test name places between (4,3) and (4,4). The same pattern
        // then reports no move.
        walls.horizontalWalls[4][3] = true;

        assertFalse(finder.findMatches(true));
    }

    @Test
    public void pieceOnAChainedCellCannotBeMoved() {
        tile(2, 3).setColorIndex(5);
        tile(3, 3).setColorIndex(5);
        tile(4, 4).setColorIndex(5);
        // The cell state set here is the one the test name calls chained. With it, the only mover
        // is blocked.
        board.cellAt(4, 4).state = 1;

        assertFalse(finder.findMatches(true));
    }

    @Test
    public void hyperPieceSwapsWithAnyNeighbour() {
        // Kind 4 on a no-move background still yields a move, and the single hint is the kind-4
        // piece itself.
        tile(3, 3).setKind(4);

        assertTrue(finder.findMatches(true));
        finder.findMatches(false);
        assertEquals(1, finder.matchQueue.size);
        assertSame(tile(3, 3), finder.matchQueue.get(0));
    }
}
