/*
 * A scene2d action that calls SwapController.complete on its owner the first time it acts and then
 * reports itself finished.
 */
package com.zentafen.three.game.screen.game.gameplay.board2;

final class FlowTickAction extends com.badlogic.gdx.scenes.scene2d.Action
{
	final SwapController owner;

	FlowTickAction(SwapController owner) {
		this.owner = owner;
	}

	@Override
	public final boolean act(float delta)
	{
		SwapController.complete(this.owner);
		return true;
	}
}
