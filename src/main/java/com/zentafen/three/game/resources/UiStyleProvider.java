/*
 * Builds three white label styles when constructed. Each style uses a font that the shared font
 * cache loads by name from the menu-screen atlas.
 */
package com.zentafen.three.game.resources;

import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.graphics.Color;
import com.zentafen.three.game.GameCore;

public final class UiStyleProvider
{
	/**
	 * Fonts come from the font cache, so building this provider needs fontManager and assetLoader set
	 * first.
	 */
	private LabelStyle levelCountStyle           = new LabelStyle(
			GameCore.getInstance().fontManager.getFontFromAtlas("level-count-font", GameCore.getInstance().assetLoader.getAtlas("menu-screen")),
			Color.WHITE);
	/**
	 * Because the cache is keyed by name, a font already loaded under this name is reused even if
	 * it came from another atlas.
	 */
	private LabelStyle worldStyle                = new LabelStyle(
			GameCore.getInstance().fontManager.getFontFromAtlas("world-font", GameCore.getInstance().assetLoader.getAtlas("menu-screen")),
			Color.WHITE);

	/**
	 * Same lookup pattern as the styles above.
	 */
	private LabelStyle digitsStyle               = new LabelStyle(
			GameCore.getInstance().fontManager.getFontFromAtlas("white-digits", GameCore.getInstance().assetLoader.getAtlas("menu-screen")),
			Color.WHITE);
}
