/*
 * A full-screen touchable overlay that draws its inherited fade, fills each rectangle in maskRects
 * over it, then draws its child actors. cellRect maps a board cell to screen coordinates on an
 * eight-column grid that spans the screen width.
 */
package com.zentafen.three.game.screen.game.gameplay.util.help;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.util.FadeOverlay;

public class HelpLayer extends FadeOverlay {
	public Array<Rectangle> maskRects;
	public Rectangle[] visibleRects;
	public Rectangle[] disallowedRects;
	public Array<Image> images;

	public HelpLayer() {
		// Unordered array with an initial capacity of 16.
		maskRects = new Array(false, 16);
		visibleRects = new Rectangle[0];
		disallowedRects = new Rectangle[0];
		images = new Array<Image>();
		
		setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		touchable = Touchable.enabled;
	}

	/**
	 * Cell size is screen width over eight using integer division, and the grid is centred
	 * vertically; on 480x800 the size is 60 and the offset 160, so row 2, col 3 gives (180, 280,
	 * 60, 60).
	 */
	public static Rectangle cellRect(int row, int col) {
		float size = Gdx.graphics.getWidth() / 8;
		float verticalOffset = (Gdx.graphics.getHeight() - Gdx.graphics.getWidth()) / 2.0F;
		return new Rectangle(col * size, verticalOffset + row * size, size, size);
	}
	
	@Override
	public final void draw(Batch parent, float alpha) {
		drawFade(parent, alpha);
		
		// The shape renderer takes the batch's projection so the mask rectangles use the same
		// coordinates as the stage.
		GameCore.getInstance().renderer.setProjectionMatrix(parent.getProjectionMatrix());
		for (Rectangle rect : maskRects) {
			fillRect(rect.x, rect.y, rect.width, rect.height);
		}
		
		finishDraw(parent);
		// Children draw after finishDraw, so images sit above the fade and the masks.
		drawChildren(parent, alpha);
	}
}
