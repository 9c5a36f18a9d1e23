/*
 * Creates one Column per board column, indexed 0 to 7, all sharing this owner and the same
 * GameplayScreen.
 */
package com.zentafen.three.game.screen.game.gameplay.board2;

import com.zentafen.three.game.screen.game.gameplay.GameplayScreen;

public final class Columns {

    public final Column[] columns = new Column[8];

    public Columns(final GameplayScreen board) {
        for (int index = 0; index < 8; index++) {
            this.columns[index] = new Column(this, board, index);
        }
    }
}
