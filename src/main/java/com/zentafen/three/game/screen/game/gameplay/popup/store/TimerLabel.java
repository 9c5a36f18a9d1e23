/*
 * Shows the ad timer's remaining time as mm:ss over a half-transparent black quad that fills its
 * parent. Each act resizes the label to its parent and calls refresh. Refresh rebuilds the text
 * only when the seconds have changed, and removes the label once they reach zero or less.
 */
package com.zentafen.three.game.screen.game.gameplay.popup.store;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.zentafen.three.game.AdWatchTimer;
import com.zentafen.three.game.GameCore;

public final class TimerLabel extends Label {
	private TextureRegion whiteQuad;
	/**
	 * This starts at 0, so the constructor's first refresh sets the text whenever the timer is
	 * positive.
	 */
	private int lastSeconds;

	public TimerLabel() {
		super("", new LabelStyle(GameCore.getInstance().fontManager.getFont("time", GameCore.getInstance().assetLoader.get("game-screen")), com.badlogic.gdx.graphics.Color.WHITE));

		whiteQuad = GameCore.getInstance().getTextureRegion("common", "white-quad");
		setAlignment(1);
		refresh();
	}

	private void refresh() {
		if (GameCore.getInstance().adTimer.remainingSeconds != lastSeconds) {
			lastSeconds = GameCore.getInstance().adTimer.remainingSeconds;

			if (lastSeconds <= 0) {
				remove();
			}

			AdWatchTimer adTimer = GameCore.getInstance().adTimer;
			int minutes = adTimer.remainingSeconds / 60;
			int seconds = adTimer.remainingSeconds % 60;
			// For example, 125 seconds gives 2 minutes and 5 seconds, shown as "02:05".
			setText(String.format("%02d:%02d", minutes, seconds));
		}
	}

	@Override
	public final void act(float delta) {
		super.act(delta);
		// act uses parent here, so the label must already be added to a group, as StoreDialog does
		// before the stage acts.
		setSize(parent.width, parent.height);
		refresh();
	}

	@Override
	public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
		// The quad is drawn before the text so it sits underneath it, tinted black at half alpha.
		batch.setColor(0, 0, 0, 0.5f);
		batch.draw(whiteQuad, x, y, width, height);
		super.draw(batch, parentAlpha);
	}
}
