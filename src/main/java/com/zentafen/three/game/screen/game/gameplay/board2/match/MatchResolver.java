package com.zentafen.three.game.screen.game.gameplay.board2.match;

import com.zentafen.three.game.screen.game.gameplay.GameplayScreen;
import com.zentafen.three.game.screen.game.gameplay.action.SetValueAction;
import com.zentafen.three.game.screen.game.gameplay.action.SpawnEffectAction;
import com.zentafen.three.game.screen.game.gameplay.session.GameSession;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;

public final class MatchResolver
{
	public final GameplayScreen board;
	public final int[] rowIndex;
	public final int[] order;

	/**
	 * The order array starts as the identity 0..7, one entry per row.
	 */
	public MatchResolver(GameplayScreen screen)
	{
		this.board = screen;
		this.rowIndex = new int[8];
		this.order = new int[8];

		for (int row = 0; row < 8; row++)
		{
			this.order[row] = row;
		}
	}

	/**
	 * Picks kind 14 when its shortfall (object1Target - object1Count) is at least the kind-15 shortfall
	 * (object2Target - object2Count), so ties go to 14. Example: 3-1=2 against 5-4=1 gives 14.
	 */
	public static int chooseBonusType()
	{
		if (GameSession.object1Target - GameSession.object1Count >= GameSession.object2Target - GameSession.object2Count)
		{
			return 14;
		}

		return 15;
	}

	public final void resolveMatches()
	{
		// Checks one cell per column, at the row stored in rowIndex for that column.
		for (int col = 0; col < 8; col++)
		{
			Tile tile = this.board.getCell(col, this.rowIndex[col]).piece;
			if ((tile != null) && (tile.isSpecial()) && (tile.isDroppable()))
			{
				// Kind 14 counts toward object1Count and every other special kind counts toward object2Count;
				// the two counters are compared with object1Target and object2Target just below.
				if (tile.kind == 14) GameSession.object1Count++;
				else GameSession.object2Count++;

				// When both targets are met, the bonus flag is set and no further bonus tile is
				// scheduled; otherwise a new kind is set after 0.5 s.
				if ((GameSession.object1Count >= GameSession.object1Target) && (GameSession.object2Count >= GameSession.object2Target))
				{
					GameSession.goalReached = true;
				}
				else
				{
					SetValueAction action = com.badlogic.gdx.scenes.scene2d.actions.Actions.action(SetValueAction.class);
					action.target = this.board;
					action.value = chooseBonusType();
					this.board.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.5F, action));
				}

				// Lock the tile before the effect fires 0.15 s later, so it is not matched again
				// in the meantime.
				tile.setLocked(true);
				tile.lock();
				tile.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.15F, com.badlogic.gdx.scenes.scene2d.actions.Actions.action(SpawnEffectAction.class)));
			}
		}
	}
}
