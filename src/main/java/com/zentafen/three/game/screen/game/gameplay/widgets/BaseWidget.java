/*
 * A plain Actor subclass with no members of its own; HitBlocker extends it.
 */
package com.zentafen.three.game.screen.game.gameplay.widgets;

public class BaseWidget extends com.badlogic.gdx.scenes.scene2d.Actor {
}
