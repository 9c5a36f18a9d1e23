/*
 * Spreads state 2 by one cell per call. spreadIce records the board, collects the active state-0
 * cells that are orthogonally next to a state-2 cell, and turns one of them, picked at random,
 * into state 2. It then starts that cell's effect and plays sound 74. Setting skipNext makes the
 * next call do nothing.
 */
package com.zentafen.three.game.screen.game.gameplay.board2;

import com.badlogic.gdx.math.MathUtils;
import com.zentafen.three.game.screen.game.gameplay.GameplayScreen;
import com.zentafen.three.game.screen.game.gameplay.board.Cell;
import com.zentafen.three.game.screen.game.gameplay.assets.SoundEffects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PowerUpSpawner {

    public boolean skipNext;

    public boolean spreadDue;

    public boolean armed;

    /**
     * Records taken before any change, indexed [x][y].
     */
    private final boolean[][] iced = new boolean[8][8];
    private final boolean[][] candidates = new boolean[8][8];

    private final List targets = new ArrayList<>(64);

    public final GameplayScreen board;


    public PowerUpSpawner(final GameplayScreen board) {
        this.board = board;
    }

    /**
     * skipNext skips exactly one spread and clears itself.
     */
    public final void spreadIce() {
        if (this.skipNext) {
            this.skipNext = false;
            return;
        }

        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                final Cell cell = this.board.getCell(x, y);
                this.iced[x][y] = (cell.state == 2);
                this.candidates[x][y] = (cell.active && cell.state == 0);
            }
        }


        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                // The bounds checks keep edge cells from reading outside the 8-by-8 record.
                if (this.candidates[x][y] && (
                        x > 0 && this.iced[x-1][y]
                        ||
                      (x+1) < 8 && this.iced[x+1][y]
                      ||
                      y > 0 && this.iced[x][y-1]
                      ||
                      (y+1) < 8 && this.iced[x][y+1]
                      )
                    ) {
                    this.targets.add(this.board.getCell(x, y));
                }
            }
        }

        if (this.targets.isEmpty()) {
            return;
        }

        // Shuffling with the libGDX random generator and taking the first entry picks one target
        // uniformly.
        Collections.shuffle(this.targets, MathUtils.random);
        final Cell cell = (Cell) this.targets.get(0);

        if (cell.state == 0) {
            cell.state = 2;
            cell.effect.restart();
            cell.effect.d = 0.0f;
            // The effect is restarted, but it is added only if the cell is not already running it,
            // so it is not added twice.
            if (!cell.actions.contains(cell.effect)) {
                cell.addAction(cell.effect);
            }
        }

        // Emptied for the next call; the early return above happens only when the list is already
        // empty.
        this.targets.clear();

        SoundEffects.playSound(74);

    }
}
