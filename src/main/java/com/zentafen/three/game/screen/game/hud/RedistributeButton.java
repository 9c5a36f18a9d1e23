/*
 * Shows the redistribute booster as a square icon with the saved redistribute count over it. The
 * count is read at construction and then every half second by a repeating action that runs
 * RedistributeRefresher. RedistributeClickListener also calls updateCount directly after spending
 * a charge, so the number changes at once. Unlike the hammer and swap buttons it keeps no active
 * state, because a click acts immediately.
 */
package com.zentafen.three.game.screen.game.hud;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Scaling;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.button.effect.ColorFlashListener;

public final class RedistributeButton extends Group {
    private Image button;
    private Label countLabel;

    public RedistributeButton() {
        float w = com.badlogic.gdx.Gdx.graphics.getWidth() * 0.12f;
        setSize(w, w);
        button = new Image(GameCore.getInstance()
                .getTextureRegion("game-screen", "redistribute-gems-button"));
        // The colour flash listener is on the inner image and the click listener is on the group,
        // so a press on the icon fires both.
        button.addListener(new ColorFlashListener());
        button.setSize(width, height);
        button.setScaling(Scaling.fit);
        addActor(button);

        com.badlogic.gdx.graphics.g2d.BitmapFont font = GameCore.getInstance().fontManager.getFont("brown-font", GameCore.getInstance().assetLoader.getAtlas("game"));
        LabelStyle style = new LabelStyle(font, com.badlogic.gdx.graphics.Color.WHITE);
        countLabel = new Label("1", style);
        // The number ignores touches, so presses reach the icon and the group.
        countLabel.touchable = com.badlogic.gdx.scenes.scene2d.Touchable.disabled;
        // Font scale is 1.0 at 900 units of screen width.
        countLabel.setFontScale(com.badlogic.gdx.Gdx.graphics.getWidth() / 900f);
        countLabel.setSize(width, height);
        countLabel.setAlignment(1);
        addActor(countLabel);
        addListener(new RedistributeClickListener(this));
        final float timeToNextUpdate = 0.5f;

        // refresh the counter periodically
        addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.forever(
                com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(timeToNextUpdate),
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new RedistributeRefresher(this))
                )
        ));
        updateCount();
    }

    public final void updateCount() {
        int redistributeCount = GameCore.getInstance().getSettings().getRedistributeCount();
        countLabel.setText(Integer.toString(redistributeCount));
        // At zero or below the number is hidden and only the icon shows.
        countLabel.visible = redistributeCount > 0;
    }
}
