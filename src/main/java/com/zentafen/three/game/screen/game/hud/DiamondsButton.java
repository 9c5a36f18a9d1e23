/*
 * Builds a square HUD widget showing the diamond icon with the player's saved diamond count drawn
 * over it, and keeps that number in step with the settings. The count is read once at construction
 * and again every half second by a repeating action that runs DiamondsRefresher. refresh() lets a
 * click handler update the number at once after spending a diamond, without waiting for the next
 * tick.
 */
package com.zentafen.three.game.screen.game.hud;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Scaling;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.button.effect.ColorFlashListener;

public final class DiamondsButton extends Group {
    private Label countLabel;

    public DiamondsButton() {
        // Side is 12% of screen width, e.g. 86.4 units on a 720-wide screen; the icon and the
        // label both fill this box.
        float size = com.badlogic.gdx.Gdx.graphics.getWidth() * 0.12F;

        setSize(size, size);
        transform = false;
        com.badlogic.gdx.scenes.scene2d.ui.Image icon = new Image(GameCore.getInstance().getTextureRegion("game-screen", "diamonds-button"));
        icon.setSize(width, height);
        icon.setScaling(Scaling.fit);
        icon.addListener(new ColorFlashListener());
        addActor(icon);

        com.badlogic.gdx.graphics.g2d.BitmapFont font = GameCore.getInstance().fontManager.getFont("brown-font", GameCore.getInstance().assetLoader.getAtlas("game"));
        LabelStyle style = new LabelStyle(font, com.badlogic.gdx.graphics.Color.WHITE);
        countLabel = new Label("1", style);
        // The label ignores touches, so presses over the number still reach the icon and the
        // group's listeners.
        countLabel.touchable = com.badlogic.gdx.scenes.scene2d.Touchable.disabled;
        // Font scale grows with screen width: 900 wide gives 1.0 and 1800 wide gives 2.0.
        countLabel.setFontScale(com.badlogic.gdx.Gdx.graphics.getWidth() / 900f);
        countLabel.setSize(width, height);
        countLabel.setAlignment(1);
        addActor(countLabel);
        updateCount(GameCore.getInstance().getSettings().getDiamondCount());

        // refresh the counter every half second
        addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.forever(
                com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.5f),
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new DiamondsRefresher(this))
                )
        ));
    }

    private void updateCount(int howMuchDiamonds) {
        countLabel.setText(Integer.toString(howMuchDiamonds));
        // At zero or below the number is hidden and only the icon shows.
        countLabel.visible = howMuchDiamonds > 0;
    }

    public final void refresh() {
        updateCount(GameCore.getInstance().getSettings().getDiamondCount());
    }
}
