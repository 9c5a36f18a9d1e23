/*
 * Wraps one loaded Sound with a fixed 0.1-second cooldown and a public elapsed counter.
 */
package com.zentafen.three.game.resources;

import com.badlogic.gdx.audio.Sound;

public final class SoundClip
{
	private Sound sound;
	private float cooldown;

	public float elapsed;

	public SoundClip( Sound sound )
	{
		this.sound = sound;
		cooldown = 0.1f;
	}
}
