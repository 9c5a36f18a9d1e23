/*
 * Groups the ready and go images as one untouchable popup, each image with its own pivot. When
 * run, it removes itself and returns heldId through releaseAndReset, with no sound and no score
 * reset.
 */
package com.zentafen.three.game.screen.game.gameplay.stage.popups;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;
import com.zentafen.three.game.screen.game.gameplay.widgets.AtlasImage;

public final class ReadyGoPopup extends com.badlogic.gdx.scenes.scene2d.Group implements Runnable
{

	public int heldId;
	public AtlasImage goImage;
	public AtlasImage titleImage;

	public ReadyGoPopup()
	{
		this.touchable = Touchable.disabled;
		TextureAtlas atlas = GameCore.getInstance().assetLoader.getAtlas("ui");
		this.titleImage = new AtlasImage(atlas, "ready");
		// The origin sets the pivot that scale and rotation actions use for this image.
		this.titleImage.setOrigin(159.0F, 63.0F);
		addActor(this.titleImage);
		this.goImage = new AtlasImage(atlas, "go");
		// The go image gets its own pivot, so it can be transformed separately from the title.
		this.goImage.setOrigin(71.0F, 58.0F);
		addActor(this.goImage);
	}

	@Override
	public final void run()
	{
		remove();
		GameplayStage.getInstance().releaseAndReset(this.heldId);
	}
}
