/*
 * Click listener holding the page it was created on; a click shows the following page, and
 * showPage then builds new listeners for that page.
 */
package com.zentafen.three.game.screen.level;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class NextPageListener extends ClickListener {
	final PredefinedLevelsScreen screen;
	final int 					  page;

	NextPageListener(PredefinedLevelsScreen screen, int pageNumber) {
		this.screen = screen;
		this.page = pageNumber;
	}

	@Override
	public final void clicked() {
		screen.showPage(page + 1);
	}
}
