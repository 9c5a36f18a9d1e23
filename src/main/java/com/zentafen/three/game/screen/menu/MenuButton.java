/*
 * An image button for the menu, drawn from a region of the "menu-screen" atlas, with flash and
 * click-sound effects attached; setImage swaps the picture but keeps the size set here.
 */
package com.zentafen.three.game.screen.menu;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.button.effect.ColorFlashListener;
import com.zentafen.three.game.screen.button.effect.ClickSoundListener;

public final class MenuButton extends Image {
	public MenuButton(String regionName, float width) {
		TextureRegion textureRegion = GameCore.getInstance().getTextureRegion("menu-screen", regionName);
		setDrawable(new TextureRegionDrawable(textureRegion));
		// The height keeps the region's aspect ratio: a 162-wide button from a 200×100 region gets
		// 162 / 2.0 = 81. The float cast avoids integer division, which would turn 200/150 into 1.
		setSize(width, width / ((float) textureRegion.regionWidth / textureRegion.regionHeight));
		setScaling(Scaling.fit);
		addListener(new ColorFlashListener());
		addListener(new ClickSoundListener());
	}

	public final void setImage(String regionName) {
		TextureRegion textureRegion = GameCore.getInstance().getTextureRegion("menu-screen", regionName);
		setDrawable(new TextureRegionDrawable(textureRegion));
	}
}
