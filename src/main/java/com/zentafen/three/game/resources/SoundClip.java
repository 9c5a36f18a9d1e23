package com.zentafen.three.game.resources;

import com.badlogic.gdx.b.c;

public final class SoundClip
{
	private c sound;
	private float cooldown;

	public float elapsed;

	public SoundClip( c sound )
	{
		this.sound = sound;
		// Every clip starts with a 0.1 second cooldown.
		cooldown = 0.1f;
	}
}
