/*
 * Builds the main menu from absolute positions computed from the screen size. It lays out a
 * full-screen background, a sound toggle in the top-right corner, a logo along the top, and a
 * bottom row of help, store and rate buttons. A table holds the levels and timed-play buttons.
 * Each button gets its own listener, which switches screens, opens a dialog or flips the sound
 * setting. Back closes a dialog lying on top of the stage, or else exits the app.
 */
package com.zentafen.three.game.screen.menu;

import com.badlogic.gdx.scenes.scene2d.ui.Value.Fixed;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Scaling;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.dialogs.DialogBase;
import com.zentafen.three.game.screen.button.effect.ClickSoundListener;
import lib.screens.manager.core.base.api.BaseScreen;

public class MenuScreen extends BaseScreen {
	
	/**
	 * These sizes are read from the screen once, when the screen object is created. On a 1080-wide
	 * screen buttonSize is 162 and margin is 32.4.
	 */
	private float buttonSize = Gdx.graphics.getWidth() * 0.15f;
	private float margin = Gdx.graphics.getWidth() * 0.03f;

	@Override
	public final void buildScreen() {
		Image background = new Image(GameCore.getInstance().assetLoader.getRegion("backgrounds", "default"));
		background.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		background.setScaling(Scaling.fill);
		addActor(background);
		
		MenuButton soundButton = new MenuButton("sound-on-button", buttonSize);
		// Places the button in the top-right corner, one margin in from both edges: with a 1080
		// width, x is 1080 − 162 − 32.4 = 885.6.
		soundButton.setPosition(Gdx.graphics.getWidth() - soundButton.width - margin, Gdx.graphics.getHeight() - soundButton.height - margin);
		addActor(soundButton);
		
		// The button was built from the sound-on region, which sets its size; here its picture is
		// switched to match the stored setting.
		soundButton.setImage(GameCore.getInstance().getSettings().isSoundEnabled() ? "sound-on-button" : "sound-off-button");
		
		soundButton.addListener(new SoundToggleListener(this, soundButton));
		soundButton.addListener(new ClickSoundListener());
		
		Image logo = new Image(GameCore.getInstance().getTextureRegion("menu-screen", "logo"));
		logo.setScaling(Scaling.fit);
		logo.align = 12;
		// The logo spans the full width, so it is set to take no touches.
		logo.touchable = Touchable.disabled;
		logo.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight() * 0.25f);
		
		// y counts up from the bottom, so this pins the logo's top edge to the top of the screen.
		logo.setY(Gdx.graphics.getHeight() - logo.height);
		addActor(logo);
		
		// The shared y of the bottom button row, 10% of the screen height above the bottom edge.
		float top = Gdx.graphics.getHeight() * 0.1f;
		float x = margin;
		
		MenuButton helpButton = new MenuButton("help-button", buttonSize);
		helpButton.addListener(new HelpButtonListener(this));
		helpButton.setPosition(x, top);
		addActor(helpButton);
		
		// The store button follows the help button with one margin between them: 32.4 + 32.4 + 162
		// = 226.8 on a 1080-wide screen.
		x = x + margin + buttonSize;
		MenuButton storeButton = new MenuButton("store-button", buttonSize);
		storeButton.addListener(new StoreButtonListener(this));
		storeButton.setPosition(x, top);
		addActor(storeButton);
		
		MenuButton rateButton = new MenuButton("rate-button", buttonSize * 2);
		rateButton.addListener(new RateButtonListener(this));
		// This button is twice as wide as the others and sits flush with the right edge, with no
		// margin.
		rateButton.setPosition(Gdx.graphics.getWidth() - rateButton.width, top);
		addActor(rateButton);
		
		Table gameMenuTable = new Table();
		gameMenuTable.M = true;
		// Only the buttons inside react to touches, not the table's own area.
		gameMenuTable.touchable = Touchable.childrenOnly;
		gameMenuTable.align = 1;
		addActor(gameMenuTable);
		
		float playButtonWidth = Gdx.graphics.getWidth() * 0.48f;
		float padY = Gdx.graphics.getHeight() * 0.035f;
		
		MenuButton levelsButton = new MenuButton("levels-button", playButtonWidth);
		levelsButton.addListener(new LevelsButtonListener(this));
		com.badlogic.gdx.scenes.scene2d.ui.Cell levelsCell = gameMenuTable.add(levelsButton).size(levelsButton.width, levelsButton.height).expand();
		// bottom alignment: set bit 4, clear bit 2
		if (levelsCell.align == null) {
			levelsCell.align = com.badlogic.gdx.scenes.scene2d.ui.Cell.bottomi;
		} else {
			levelsCell.align = (levelsCell.align.intValue() | 4) & ~2;
		}
		// Both cells expand. The levels cell hugs the bottom of its row and the time cell hugs the
		// top of the next, so the two buttons meet near the row boundary with 2 × padY between
		// them.
		levelsCell.padBottom = new Fixed(padY);
		
		gameMenuTable.row();

		MenuButton timeButton = new MenuButton("time-button", playButtonWidth);
		timeButton.addListener(new PlayGameListener(this));
		com.badlogic.gdx.scenes.scene2d.ui.Cell timeCell = gameMenuTable.add(timeButton).size(timeButton.width, timeButton.height).expand();
		// top alignment: set bit 2, clear bit 4
		if (timeCell.align == null) {
			timeCell.align = com.badlogic.gdx.scenes.scene2d.ui.Cell.topi;
		} else {
			timeCell.align = (timeCell.align.intValue() | 2) & ~4;
		}
		timeCell.padTop = new Fixed(padY);
	}

	@Override
	public final void onBackPressed() {
		// The last child of the stage root is the one on top. If it is a dialog, back animates it
		// away instead of quitting.
		if (getStage().root.children.peek() instanceof DialogBase) {
			((DialogBase) getStage().root.children.peek()).animateOut();
		} else {
			Gdx.app.exit();
		}
	}
}
