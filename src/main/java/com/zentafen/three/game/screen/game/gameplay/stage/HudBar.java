package com.zentafen.three.game.screen.game.gameplay.stage;

import com.badlogic.gdx.f.a.j;
import com.badlogic.gdx.utils.bf;
import com.badlogic.gdx.utils.c.b;
import com.zentafen.three.game.GameCore;

public class HudBar extends j
{
	public HudBar()
	{
		super(new b(bf.fillX), GameCore.getInstance().batch);
	}
}
