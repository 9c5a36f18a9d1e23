/*
 * Mutable flip-animation state for one Cell, shared by its startCountdown and draw.
 */
package com.zentafen.three.game.screen.game.gameplay.board;

final class CellAnimation {
    int frame;
    float frameDuration;
    float elapsed;
    final Cell owner;

    CellAnimation(Cell owner) {
        this.owner = owner;
    }
}
