package com.zentafen.three.game.screen.game.gameplay.widgets;

import com.badlogic.gdx.f.a.c_2;

/**
 * Empty group subclass for gameplay containers.
 */
public final class BaseGroup extends c_2 {
}
