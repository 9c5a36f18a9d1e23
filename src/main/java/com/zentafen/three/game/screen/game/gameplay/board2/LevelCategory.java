package com.zentafen.three.game.screen.game.gameplay.board2;

// Limit kind of a level: moves or time.
public final class LevelCategory {
    /**
     * Values equal LimitMode's: MOVES is 1 and TIME is 2. TIMED is another name for TIME.
     */
    public static final int MOVES = 1;
    public static final int TIME = 2;
    public static final int TIMED = TIME;
}
