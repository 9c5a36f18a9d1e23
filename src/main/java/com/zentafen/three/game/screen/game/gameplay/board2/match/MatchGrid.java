/*
 * Holds an 8 by 8 grid of flags, all false at creation, alongside a board reference.
 */
package com.zentafen.three.game.screen.game.gameplay.board2.match;

import com.zentafen.three.game.screen.game.gameplay.board.Board;

import java.lang.reflect.Array;

public final class MatchGrid
{
	public boolean[][] flags;
	public final Board board;

	public MatchGrid(Board board)
	{
		this.flags = ((boolean[][]) Array.newInstance(Boolean.TYPE, 8, 8));
		this.board = board;
	}
}
