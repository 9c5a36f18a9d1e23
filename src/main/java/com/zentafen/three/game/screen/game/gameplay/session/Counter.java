/*
 * Holds per-run progress for a counted mode: level, score, board and moves. advance moves to the
 * next level and keeps score and board, while reset returns to level 1 with score, board and moves
 * cleared.
 */
package com.zentafen.three.game.screen.game.gameplay.session;

public class Counter {
    public int score;
    public int totalScore;
    public int level;
    public int[][] board;
    public transient boolean gameOver;
    public int movesTaken;
    final LevelController owner;

    public Counter(LevelController owner) {
        this.owner = owner;
        level = 1;  // starting level always 1
    }

    public void advance() {
        level++;
        movesTaken = 0;
    }

    /**
     * totalScore is not touched here.
     */
    public void reset() {
        level = 1;
        score = 0;
        board = null;
        movesTaken = 0;
        gameOver = false;
    }
}
