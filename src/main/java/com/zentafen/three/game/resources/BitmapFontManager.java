/*
 * Loads bitmap fonts from .fnt files under the fonts directory, pairs each with the texture atlas
 * region of the same name, and caches them by name. Each name is built once and then returned from
 * the cache until dispose frees every cached font and empties the map.
 */
package com.zentafen.three.game.resources;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.ObjectMap;
import com.zentafen.three.game.GameCore;

import java.util.Iterator;

public final class BitmapFontManager implements Disposable
{
	private ObjectMap<String, BitmapFont> fontCache = new ObjectMap<String, BitmapFont>();
	private String fontDirectory = "fonts";

	public final BitmapFont getFont( String fontName )
	{
		// The cache key is the name alone, so a font built from one atlas is returned later for
		// that name whatever atlas a caller passes.
		if (!fontCache.containsKey(fontName))
		{
			BitmapFont font = new BitmapFont(Gdx.files.internal(fontDirectory + "/" + fontName + ".fnt"),
					GameCore.getInstance().assetLoader.getAtlas("fonts").findRegion(fontName));
			fontCache.put(fontName, font);
		}
		return fontCache.get(fontName);
	}

	public final BitmapFont getFontFromAtlas( String fontName, TextureAtlas atlas )
	{
		if (!fontCache.containsKey(fontName))
		{
			BitmapFont font = new BitmapFont(Gdx.files.internal(fontDirectory + "/" + fontName + ".fnt"),
					atlas.findRegion(fontName));
			fontCache.put(fontName, font);
		}
		return fontCache.get(fontName);
	}

	public final BitmapFont getFont( String fontName, TextureAtlas atlas )
	{
		return getFontFromAtlas(fontName, atlas);
	}

	@Override
	public final void dispose()
	{
		// After clearing, a later lookup loads the font again from its file.
		Iterator<BitmapFont> itr = fontCache.values();
		while (itr.hasNext()) itr.next().dispose();
		fontCache.clear();
	}
}
