/*
 * At construction, builds one SoundClip for each entry in soundNames by asking the AssetLoader for
 * that sound. It keeps the clips both as a list in soundNames order and in a map by name.
 */
package com.zentafen.three.game.resources;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

public final class SoundControl
{
	/**
	 * Each name must be a sound the AssetLoader can supply.
	 */
	public static final String[] soundNames = new String[] {
		"bomb",
		"cancel-button",
		"get-point-1",
		"level-up-1",
		"match-3",
		"rows-diamonds-explosion",
		"ui-5",
		"wrong-block"
	};

	private ObjectMap<String, SoundClip> clipsByName = new ObjectMap<String, SoundClip>();
	public Array<SoundClip> clips = new Array<SoundClip>();

	public SoundControl( AssetLoader loader )
	{
		for (int i = 0; i < soundNames.length; i++ )
		{
			SoundClip clip = new SoundClip( loader.getSound( soundNames[i] ) );
			clips.add(clip);
			clipsByName.put(soundNames[i], clip);
		}
	}
}
