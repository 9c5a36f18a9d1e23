package com.zentafen.three.game.screen.game.gameplay.board2;

// Game mode: classic (moves), timed, or the goal levels; 0 means no mode.
public final class GameMode {
    public static final int MOVES = 1;
    /**
     * Each alias equals its partner, so a switch can use only one name of each pair as a case.
     */
    public static final int CLASSIC = MOVES;
    public static final int TIMED = 2;
    public static final int TIME = TIMED;
    public static final int LEVELS = 3;
    public static final int ARCADE = LEVELS;
}
