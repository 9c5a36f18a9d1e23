/*
 * An action that, when run, clears the lock flag and unlocks the tile it is attached to; its actor
 * must be a Tile.
 */
package com.zentafen.three.game.screen.game.gameplay.stage.actions;

import com.zentafen.three.game.screen.game.gameplay.action.OnceAction;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;

public final class ResetBoardAction extends OnceAction
{
	@Override
	public final void run()
	{
		Tile tile = (Tile) this.actor;
		tile.setLocked(false);
		tile.unlock();
	}
}
