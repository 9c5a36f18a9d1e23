package com.zentafen.three.game.screen.game.gameplay.stage;

final class AnimationTimings
{
	GameplayStage owner;
	float fadeDuration;
	float fadeTime;

	public AnimationTimings(GameplayStage owner2)
	{
		this.owner = owner2;
	}

	final void resetTimers()
	{
		// Sets both timers back to their starting values, 2 and 8.
		this.fadeTime = 2.0F;
		this.fadeDuration = 8.0F;
	}
}
