/*
 * Shows two atlas images as one untouchable group. When run, it removes itself, returns heldId to
 * the stage, moves the stage to phase 7, clears ScoreKeeper and zeroes stepTimer.
 */
package com.zentafen.three.game.screen.game.gameplay.stage.popups;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.board2.score.ScoreKeeper;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;
import com.zentafen.three.game.screen.game.gameplay.widgets.AtlasImage;

public final class LevelCompletePopup extends com.badlogic.gdx.scenes.scene2d.Group implements Runnable
{
	public AtlasImage rightImage;
	public AtlasImage leftImage;
	public int heldId;

	public LevelCompletePopup()
	{
		this.touchable = Touchable.disabled;
		TextureAtlas atlas = GameCore.getInstance().assetLoader.getAtlas("ui");
		this.leftImage = new AtlasImage(atlas, "level(complete)");
		addActor(this.leftImage);
		this.rightImage = new AtlasImage(atlas, "complete");
		addActor(this.rightImage);
	}

	@Override
	public final void run()
	{
		remove();

		GameplayStage stage = GameplayStage.getInstance();
		stage.releaseId(this.heldId);
		stage.phase = 7;
		// Resetting here clears combo, chain and banner timers, so none of them carry into phase
		// 7.
		ScoreKeeper.reset();
		stage.stepTimer = 0.0F;
	}
}
