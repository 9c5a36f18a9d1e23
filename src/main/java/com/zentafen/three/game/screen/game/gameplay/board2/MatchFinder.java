package com.zentafen.three.game.screen.game.gameplay.board2;

import com.badlogic.gdx.utils.Array;
import com.zentafen.three.game.screen.game.gameplay.GameplayScreen;
import com.zentafen.three.game.screen.game.gameplay.board.Board;
import com.zentafen.three.game.screen.game.gameplay.board.Cell;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;
import com.zentafen.three.game.screen.game.gameplay.walls.WallGrid;

// Scans the board for swaps that would make a match. Tiles are copied into swappableTiles/
// stableTiles for each scan; in quickMode the scan stops at the first such swap, otherwise
// the tiles that can make a match are collected in matchQueue.
public final class MatchFinder {
    public Tile selectedTile;
    /**
     * Consulted for walls: a pair is only tested if canMove allows a move between the two cells.
     */
    private final WallGrid walls;
    public final int[] counts;
    /**
     * Holds tiles that can be swapped; stableTiles holds stable tiles used to test lines.
     */
    private final Tile[][] swappableTiles;
    private final Tile[][] stableTiles;
    public final Array matchQueue;
    public final Board grid;
    private final boolean[][] matchMask;
    public final boolean[][] swappable;
    public final boolean[][] matched;

    public MatchFinder(Board board, WallGrid walls)
    {
        this.grid = board;
        this.walls = walls;
        this.matchQueue = new Array(64);
        this.swappableTiles = new Tile[8][8];
        this.stableTiles = new Tile[8][8];
        this.matchMask = new boolean[8][8];
        // Seven entries, enough for indices 0 to 6.
        this.counts = new int[7];
        this.swappable = new boolean[8][8];
        this.matched = new boolean[8][8];
    }

    // Null out all row/column temp arrays between calls.
    private void clearTemp() {
        for (int x = 0; x < 8; ++x) {
            for (int y = 0; y < 8; ++y) {
                this.swappableTiles[x][y] = null;
                this.stableTiles[x][y] = null;
            }
        }
    }

    // Checks whether the tile at (x, y) lines up three or more of its colour in either direction.
    private boolean hasMatchAt(int x, int y) {
        if (this.stableTiles[x][y] == null) {
            return false;
        }
        int colorIndex = this.stableTiles[x][y].colorIndex;

        int count = 1;
        // Counts left and right separately so the tile under test can sit in the middle of a run.
        for (int nx = x; nx - 1 >= 0 && this.isSameType(nx - 1, y, colorIndex); --nx) {
            count++;
        }
        for (int nx = x; nx + 1 < 8 && this.isSameType(nx + 1, y, colorIndex); ++nx) {
            count++;
        }
        if (count >= 3) {
            return true;
        }

        count = 1;
        for (int ny = y; ny - 1 >= 0 && this.isSameType(x, ny - 1, colorIndex); --ny) {
            count++;
        }
        for (int ny = y; ny + 1 < 8 && this.isSameType(x, ny + 1, colorIndex); ++ny) {
            count++;
        }
        return count >= 3;
    }

    // Whether the slot holds a tile of the given colour.
    private boolean isSameType(int x, int y, int colorIndex) {
        return this.stableTiles[x][y] != null && this.stableTiles[x][y].colorIndex == colorIndex;
    }

    // Marks the tiles of a neighbouring pair whose swap would make a match.
    private boolean resolveSwap(int x1, int y1, int x2, int y2) {
        // Both cells need swappable tiles and no blocking wall; otherwise the pair is skipped
        // without marking.
        if (this.swappableTiles[x1][y1] != null && this.swappableTiles[x2][y2] != null && this.walls.canMove(x1, y1, x2, y2)) {
            int tile1Kind = this.swappableTiles[x1][y1].kind;
            int tile2Kind = this.swappableTiles[x2][y2].kind;
            // Ordinary pairs are tested by trial swap; other pairs are marked straight away
            // without a line check.
            if (!Tile.canCombine(this.swappableTiles[x1][y1], this.swappableTiles[x2][y2])) {
                this.swapTiles(x1, y1, x2, y2);
                // After the swap, the tile now at (x1, y1) came from (x2, y2), so a match there
                // marks the other origin.
                if (this.hasMatchAt(x1, y1)) {
                    this.matchMask[x2][y2] = true;
                }
                if (this.hasMatchAt(x2, y2)) {
                    this.matchMask[x1][y1] = true;
                }
                // Swapping back restores stableTiles for the following pairs.
                this.swapTiles(x1, y1, x2, y2);
            } else if (tile1Kind == 4 || tile2Kind == 4) {
                if (tile1Kind == 4) {
                    this.matchMask[x1][y1] = true;
                }
                if (tile2Kind == 4) {
                    this.matchMask[x2][y2] = true;
                }
            } else {
                this.matchMask[x1][y1] = true;
                this.matchMask[x2][y2] = true;
            }
            // Also true when an earlier pair already marked one of these cells.
            return this.matchMask[x1][y1] || this.matchMask[x2][y2];
        }
        return false;
    }

    // Simply swaps the two tiles in stableTiles.
    private void swapTiles(int x1, int y1, int x2, int y2) {
        Tile tmp = this.stableTiles[x1][y1];
        this.stableTiles[x1][y1] = this.stableTiles[x2][y2];
        this.stableTiles[x2][y2] = tmp;
    }

    // Returns true if both cells are swappable and no wall lies between them.
    public final boolean canSwap(int x1, int y1, int x2, int y2) {
        return this.swappable[x1][y1] && this.swappable[x2][y2] && this.walls.canMove(x1, y1, x2, y2);
    }

    // Scans all adjacent-pair swaps for match formation. Returns immediately on first match
    // found (quickMode), or collects all match tiles into matchQueue.
    public final boolean findMatches(boolean quickMode)
    {
        Cell cell;
        for (int x = 0; x < 8; ++x) {
            for (int y = 0; y < 8; ++y) {
                cell = this.grid.cellAt(x, y);
                // The rows are rebuilt on every call; cells that fail a check keep the null left
                // by clearTemp.
                if (GameplayScreen.canSwap(cell)) {
                    this.swappableTiles[x][y] = cell.piece;
                }
                if (GameplayScreen.isStable(cell)) {
                    this.stableTiles[x][y] = cell.piece;
                }
                // The mask is reset here, so the queue only reflects this scan.
                this.matchMask[x][y] = false;
            }
        }

        // Pairs along the first index.
        for (int x = 1; x < 8; ++x) {
            for (int y = 0; y < 8; ++y) {
                if (this.resolveSwap(x - 1, y, x, y)) {
                    // In full mode keep scanning so every movable tile gets marked.
                    if (!quickMode) continue;
                    // Early return must still clear the temp arrays, or the next scan would see
                    // stale tiles.
                    this.clearTemp();
                    return true;
                }
            }
        }

        // Pairs along the second index.
        for (int x = 0; x < 8; ++x) {
            for (int y = 1; y < 8; ++y) {
                if (this.resolveSwap(x, y - 1, x, y)) {
                    if (!quickMode) continue;
                    this.clearTemp();
                    return true;
                }
            }
        }

        // Collect match tiles into queue.
        if (!quickMode) {
            // Queue is only rebuilt in full mode; quick mode leaves the previous contents.
            this.matchQueue.clear();
            for (int x = 0; x < 8; ++x) {
                for (int y = 0; y < 8; ++y) {
                    if (!this.matchMask[x][y]) continue;
                    this.matchQueue.add(this.grid.cellAt(x, y).piece);
                }
            }
        }

        this.clearTemp();
        // Reaching here in quick mode means no swap makes a match; full mode also returns false.
        return false;
    }
}
