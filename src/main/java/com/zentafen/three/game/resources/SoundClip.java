package com.zentafen.three.game.resources;

import com.badlogic.gdx.b.c;

public final class SoundClip
{
	private c sound;
	private float cooldown;

	public float volume;

	public SoundClip( c s )
	{
		this.sound = s;
		// Every clip starts with a 0.1 second cooldown.
		cooldown = 0.1f;
	}
}
