/*
 * Holds selection data for a Board: an unordered array with a starting capacity of 16 and an
 * 8-by-8 grid of marked flags, with no behaviour of its own.
 */
package com.zentafen.three.game.screen.game.gameplay.board2;

import com.badlogic.gdx.utils.Array;
import com.zentafen.three.game.screen.game.gameplay.board.Board;

public final class SelectionState {

    public final Array selected = new Array<>(false, 16);

    public final boolean marked[][] = new boolean[8][8];
    public final Board board;


    public SelectionState(final Board board) {
        this.board = board;
    }
}
