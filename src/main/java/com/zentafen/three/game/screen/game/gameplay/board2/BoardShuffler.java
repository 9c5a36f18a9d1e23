/*
 * Rearranges the tiles of the board until at least one swap would make a match, then animates the
 * result. shuffle deals the entries of tiles into the cells marked in selected and repeats until
 * hasPossibleMove accepts the layout. hasPossibleMove first scans the stable cells for lines of
 * three, then asks MatchFinder for a quick swap search. animateShuffle then replays every occupied
 * cell, with a short delay when pendingShuffle is set.
 */
package com.zentafen.three.game.screen.game.gameplay.board2;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.zentafen.three.game.screen.game.gameplay.GameplayScreen;
import com.zentafen.three.game.screen.game.gameplay.board.Cell;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BoardShuffler {
    /**
     * Tiles to deal out; it needs at least one entry per true cell in selected, and shuffle
     * empties it after each call, so it must be refilled before the next one.
     */
    public final List tiles = new ArrayList(64);
    public final boolean[][] selected = new boolean[8][8];
    private final MatchFinder matchFinder;
    /**
     * Per-call snapshot of which cells are stable, so the scans below test each cell's stability
     * only once.
     */
    private final boolean[][] stable = new boolean[8][8];
    public final GameplayScreen board;
    /**
     * Set before animateShuffle to add the 0.22 s delay and keep tiles flagged as falling during
     * it; animateShuffle clears it.
     */
    public boolean pendingShuffle;

    public BoardShuffler(GameplayScreen board, MatchFinder matchFinder) {
        this.board = board;
        this.matchFinder = matchFinder;
    }

    // False while the board already holds three in a row; otherwise whether some swap makes a match.
    private boolean hasPossibleMove()
    {
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                stable[x][y] = GameplayScreen.isStable(board.getCell(x, y));
            }
        }

        // Three in a row along the second index.
        for (int x = 0; x < 8; x++) {
            // y is the start of the current run; a start above 5 cannot fit three cells before
            // index 8.
            int y = 0;
            alongY:
            while (y <= 5) {
                if (stable[x][y]) {
                    int colorIndex = board.getCell(x, y).piece.colorIndex;
                    int count = 1;
                    do {
                        y++;
                        if (y >= 8 || !stable[x][y] || board.getCell(x, y).piece.colorIndex != colorIndex) {
                            // y already points at the cell that broke the run, so the scan
                            // restarts there: colours A A B B B from y = 0 break at y = 2, and the
                            // restart counts B at 2, 3 and 4.
                            continue alongY;
                        }
                        count++;
                    } while (count != 3);
                    // A ready line makes the layout count as unplayable here, so shuffle deals
                    // again.
                    return false;
                }
                y++;
            }
        }

        // Three in a row along the first index.
        for (int y = 0; y < 8; y++) {
            int x = 0;
            alongX:
            while (x <= 5) {
                if (stable[x][y]) {
                    int colorIndex = board.getCell(x, y).piece.colorIndex;
                    int count = 1;
                    do {
                        x++;
                        if (x >= 8 || !stable[x][y] || board.getCell(x, y).piece.colorIndex != colorIndex) {
                            continue alongX;
                        }
                        count++;
                    } while (count != 3);
                    return false;
                }
                x++;
            }
        }
        // Quick mode returns true at the first swap that would make a match.
        return matchFinder.findMatches(true);
    }

    public final void shuffle(boolean keepIfPlayable)
    {
        // With keepIfPlayable the current layout is kept if it already has a move and no ready
        // line; otherwise it is always reshuffled.
        if (!keepIfPlayable || !hasPossibleMove()) {
            do {
                // Uses the shared libGDX Random, so the order follows its seed.
                Collections.shuffle(tiles, MathUtils.random);
                int index = 0;

                // Cells are filled in x, then y order; index counts only selected cells, and this
                // loop leaves unselected cells untouched.
                for (int x = 0; x < 8; x++) {
                    for (int y = 0; y < 8; y++) {
                        if (selected[x][y]) {
                            Tile piece = (Tile) tiles.get(index);
                            Cell cell = board.getCell(x, y);
                            cell.setPiece(piece);
                            index++;
                        }
                    }
                }

            } while (!hasPossibleMove());
        }
        // The list is emptied even when the current layout was kept.
        tiles.clear();
    }

    // Snaps every tile hidden and shrunk onto its cell, then scales and fades it back in.
    public final void animateShuffle()
    {
        float delay;
        if(this.pendingShuffle){ delay = 0.22f; }
        else{ delay = 0.0f; }
        for (int x = 0; x < 8; ++x) {
            for (int y = 0; y < 8; ++y) {
                Cell cell = board.getCell(x, y);
                Tile piece = cell.piece;
                if (piece != null) {
                    // With a pending shuffle the tile stays visible and flagged as falling through
                    // the delay; otherwise its alpha is zeroed at once, before the zero-length
                    // reset runs.
                    if (this.pendingShuffle) {
                        piece.setFalling(true);
                    } else {
                        piece.color.a = 0.0f;
                    }
                    DelayAction wait = Actions.delay(delay);
                    ScaleToAction shrink = Actions.scaleTo(0.0f, 0.0f, 0.0f, null);
                    AlphaAction hide = Actions.alpha(0.0f, 0.0f, null);
                    MoveToAction place = Actions.moveTo(cell.x, cell.y, 0.0f, null);
                    ClearFallingAction clearFalling = new ClearFallingAction(this);
                    SequenceAction reset = Actions.action(SequenceAction.class);
                    reset.addAction(shrink);
                    reset.addAction(hide);
                    reset.addAction(place);
                    // The falling flag is lifted only after the tile sits hidden on its cell, just
                    // before the 0.3 s grow-in.
                    reset.addAction(clearFalling);
                    piece.addAction(Actions.sequence(wait, reset,
                            Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.3f, Interpolation.pow2Out),
                            Actions.alpha(1.0f, 0.3f, Interpolation.pow2Out))));
                }
            }
        }
        // Cleared here so the next call, unless flagged again, runs without the delay.
        this.pendingShuffle = false;
    }
}
