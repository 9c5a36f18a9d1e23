/*
 * Holds no fields or methods; only the type itself exists.
 */
package com.zentafen.three.game.screen.game.gameplay.board2.match;

public final class EmptyMarker {}
