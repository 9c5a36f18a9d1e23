/*
 * Shows two atlas images as one untouchable group. When run, it removes itself, returns heldId to
 * the stage, sets phase 0 and clears ScoreKeeper, then advances the active counter and calls
 * shuffleIfStuck on the board.
 */
package com.zentafen.three.game.screen.game.gameplay.stage.popups;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.board2.score.ScoreKeeper;
import com.zentafen.three.game.screen.game.gameplay.session.LevelController;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;
import com.zentafen.three.game.screen.game.gameplay.widgets.AtlasImage;

public final class LevelUpPopup extends com.badlogic.gdx.scenes.scene2d.Group implements Runnable
{

	public int heldId;
	public AtlasImage rightImage;
	public AtlasImage leftImage;

	public LevelUpPopup()
	{
		this.touchable = Touchable.disabled;
		TextureAtlas atlas = GameCore.getInstance().assetLoader.getAtlas("ui");
		this.leftImage = new AtlasImage(atlas, "level");
		addActor(this.leftImage);
		this.rightImage = new AtlasImage(atlas, "up");
		addActor(this.rightImage);
	}

	@Override
	public final void run()
	{
		// Same handling as level complete, but the phase goes to 0, the move counter advances
		// outside levels mode, and the board is reshuffled.
		remove();

		GameplayStage stage = GameplayStage.getInstance();
		stage.releaseId(this.heldId);
		stage.phase = 0;
		ScoreKeeper.reset();
		LevelController controller = GameCore.gameplayState;

		if (!controller.isLevelsMode())
		{
			// In levels mode the active counter is left unchanged.
			controller.activeCounter.advance();
		}

		// The result of shuffleIfStuck is ignored here; the phase is already 0 whichever way it
		// returns.
		stage.board.shuffleIfStuck();
	}
}
