/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.zentafen.three.game.screen.game.gameplay.board2;

public abstract class BoardComponent {

}
