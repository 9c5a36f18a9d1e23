package com.zentafen.three.game.screen.game.gameplay.board2;

// Goal kind of a level: flip, object or score.
public final class BoardState {
    /**
     * Values start at 1. The order differs from RuleType's, so a value means another goal there.
     */
    public static final int FLIP = 1;
    public static final int OBJECT = 2;
    public static final int SCORE = 3;
}
