/*
 * An untouchable image whose run removes it, releases heldId, sets phase 11 and shows results,
 * with no score reset and no game-end check.
 */
package com.zentafen.three.game.screen.game.gameplay.stage.popups;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;
import com.zentafen.three.game.screen.game.gameplay.widgets.AtlasImage;

public final class OutOfTimePopup extends AtlasImage implements Runnable
{

	public int heldId;

	public OutOfTimePopup()
	{
		super(GameCore.getInstance().assetLoader.getAtlas("ui"), "out_of_time");
		touchable = Touchable.disabled;
	}

	@Override
	public final void run()
	{
		remove();
		GameplayStage stage = GameplayStage.getInstance();
		stage.releaseId(this.heldId);
		stage.phase = 11;
		stage.gameScreen.showResults();
	}
}
