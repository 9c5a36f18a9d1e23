package com.zentafen.three.game.resources;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.ObjectMap;

import java.util.Iterator;

public final class AssetLoader implements Disposable
{
	/**
	 * Atlases by name. Each is loaded at most once and stays open until dispose.
	 */
	private ObjectMap<String, TextureAtlas> atlasCache = new ObjectMap<String, TextureAtlas>();
	private String atlasDirectory = "atlases";
	private String soundDirectory = "sounds";

	/**
	 * Loads the atlas on its first request and caches it, so atlases the splash does not preload
	 * are still found.
	 */
	public final TextureAtlas getAtlas( String atlasName )
	{
		loadAtlas(atlasName);
		return atlasCache.get(atlasName);
	}

	public final TextureAtlas get( String atlasName )
	{
		return getAtlas(atlasName);
	}

	public final void loadAtlas( String atlasName )
	{
		if (!atlasCache.containsKey(atlasName))
		{
			// The path is formed from the name, so the name "ui" loads atlases/ui.atlas from the
			// internal files.
			atlasCache.put(atlasName, new TextureAtlas(Gdx.files.internal(atlasDirectory + "/" + atlasName + ".atlas")));
		}
	}

	public final TextureRegion getRegion( String atlasName, String regionName )
	{
		// findRegion gives null when the atlas has no region of that name.
		return getAtlas(atlasName).findRegion(regionName);
	}

	/**
	 * Every call loads a new sound; callers keep the ones they need.
	 */
	public final Sound getSound( String soundName )
	{
		// Nothing here caches or disposes sounds. Each call opens a new one, which the caller owns
		// and disposes.
		return Gdx.audio.newSound(Gdx.files.internal(soundDirectory + "/" + soundName + ".wav"));
	}

	@Override
	public final void dispose()
	{
		Iterator<TextureAtlas> itr = atlasCache.values();
		while (itr.hasNext()) itr.next().dispose();
		// The map is cleared after disposing, so a later getAtlas loads the atlas afresh and never
		// returns a disposed one.
		atlasCache.clear();
	}
}
