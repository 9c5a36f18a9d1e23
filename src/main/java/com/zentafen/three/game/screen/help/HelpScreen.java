/*
 * Help screen made of a screen-sized white nine-patch background, the swipeable HelpPagesGroup and
 * a centred back button that returns to MenuScreen. Each frame it clears to white, then acts and
 * draws the stage.
 */
package com.zentafen.three.game.screen.help;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.Gdx;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.button.effect.ScalePressListener;
import com.zentafen.three.game.screen.button.effect.ClickSoundListener;
import com.zentafen.three.game.screen.menu.MenuScreen;
import lib.screens.manager.core.base.api.BaseScreen;

public class HelpScreen extends BaseScreen {

	private HelpPagesGroup pages;

	@Override
	public final void buildScreen() {
		NinePatch patch = new NinePatch(GameCore.getInstance().getTextureRegion("common", "white-quad"), 2, 2, 2, 2);
        Image background = new Image(patch);
        background.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        background.i(0.9f);
        addActor(background);
      
        pages = new HelpPagesGroup();
        addActor(pages);
        
        Image backButton = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameCore.getInstance().getTextureRegion("ui", "store-back-button"));
        // The button is 30% of the screen width and 40% as tall; on 480x800 it is 144 by 57.6 at x
        // 168, y 160.
        float backButtonSize = Gdx.graphics.getWidth() * 0.3f;
        backButton.setSize(backButtonSize, 0.4f * backButtonSize);
        backButton.setPosition((Gdx.graphics.getWidth() - backButtonSize) / 2.0f, Gdx.graphics.getHeight() * 0.2f);
        addActor(backButton);
        // The sound, scale-press and back-navigation listeners all receive the same click.
        backButton.addListener(new ClickSoundListener());
        backButton.addListener(new ScalePressListener());
        backButton.addListener(new HelpBackListener(this));
	}
	
	@Override
	public final void onBackPressed() {
		GameCore.getInstance().showScreen(MenuScreen.class);
	}

	@Override
	public final void render(float delta) {
		Gdx.gl20.glClearColor(1, 1, 1, 1);
		// color and depth buffer bits
	    Gdx.gl.glClear(16640);
		
	    // Act runs before draw so each frame's updates are drawn in that frame.
	    stage.act(delta);
	    stage.draw();
	}
}
