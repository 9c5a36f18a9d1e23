/*
 * Holds a stage reference and two timers; restart sets the cooldown to 2 and the idle time to 8.
 */
package com.zentafen.three.game.screen.game.gameplay.stage;

final class AnimationTimings
{
	GameplayStage stage;
	float idleTime;
	float cooldown;

	public AnimationTimings(GameplayStage stage)
	{
		this.stage = stage;
	}

	final void restart()
	{
		this.cooldown = 2.0F;
		this.idleTime = 8.0F;
	}
}
