/*
 * A stage scaled with Scaling.fillX that draws through the game's shared batch, which this stage
 * therefore neither owns nor disposes.
 */
package com.zentafen.three.game.screen.game.gameplay.stage;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.zentafen.three.game.GameCore;

public class HudBar extends Stage
{
	public HudBar()
	{
		super(new ScalingViewport(Scaling.fillX), GameCore.getInstance().batch);
	}
}
