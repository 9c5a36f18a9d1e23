/*
 * An Event subclass that adds no fields or behaviour of its own.
 */
package com.zentafen.three.game.screen.game.gameplay.widgets;

import com.badlogic.gdx.scenes.scene2d.Event;

public final class BaseGroup extends Event {
}
