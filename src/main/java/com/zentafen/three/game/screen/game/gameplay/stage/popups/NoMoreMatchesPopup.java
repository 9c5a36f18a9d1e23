/*
 * An untouchable image whose run decides what comes next. In moves mode it goes straight to
 * results at phase 11; otherwise a successful shuffle resumes play at phase 0, and a failed one
 * checks for game end before showing results. Scores are reset first on every path.
 */
package com.zentafen.three.game.screen.game.gameplay.stage.popups;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.board2.score.ScoreKeeper;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;
import com.zentafen.three.game.screen.game.gameplay.widgets.AtlasImage;

public final class NoMoreMatchesPopup extends AtlasImage implements Runnable
{
	public int heldId;

	public NoMoreMatchesPopup()
	{
		super(GameCore.getInstance().assetLoader.getAtlas("ui"), "no_more_matches");
		// Centring the origin makes scale and rotation act around the middle of the image.
		setOrigin(this.width / 2.0F, this.height / 2.0F);
		this.touchable = Touchable.disabled;
	}

	@Override
	public final void run()
	{
		remove();
		GameplayStage stage = GameplayStage.getInstance();
		stage.releaseId(this.heldId);
		ScoreKeeper.reset();

		if (GameCore.gameplayState.isMovesMode())
		{
			stage.phase = 11;
			stage.gameScreen.showResults();
		}
		else if (stage.board.shuffleIfStuck())
		{
			stage.phase = 0;
		}
		else
		{
			stage.phase = 11;
			GameCore.gameplayState.checkGameEnd();
			stage.gameScreen.showResults();
		}
	}
}
