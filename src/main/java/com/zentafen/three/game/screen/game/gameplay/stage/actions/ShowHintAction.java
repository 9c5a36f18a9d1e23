/*
 * When run, turns the attached tile into kind 4 and plays sound 52; the action's actor must be a
 * Tile or the cast fails.
 */
package com.zentafen.three.game.screen.game.gameplay.stage.actions;

import com.zentafen.three.game.screen.game.gameplay.action.OnceAction;
import com.zentafen.three.game.screen.game.gameplay.assets.SoundEffects;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;

public final class ShowHintAction extends OnceAction
{
	@Override
	public final void run()
	{
		((Tile) this.actor).setKind(4);
		SoundEffects.playSound(52);
	}
}
