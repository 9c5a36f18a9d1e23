/*
 * Shows the hammer booster as a square icon with the saved hammer count over it, and lets a click
 * toggle it between active and idle. The count is read at construction and again every half second
 * by a repeating action that runs HammerRefresher. HammerClickListener flips the active flag
 * through setActive, which tints the icon grey while active. When no hammers remain, the listener
 * opens the store instead.
 */
package com.zentafen.three.game.screen.game.hud;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Scaling;
import com.zentafen.three.game.GameCore;

public final class HammerButton extends Group {
    public boolean active;
    private Image icon;
    private Label countLabel;

    public HammerButton() {
        // Side is 12% of screen width, the same as the other boosters, so GameHud can space them
        // evenly in a row.
        float w = com.badlogic.gdx.Gdx.graphics.getWidth() * 0.12f;
        setSize(w, w);
        icon = new Image(GameCore.getInstance()
                .getTextureRegion("game-screen", "hammer-button"));
        icon.setSize(width, height);
        icon.setScaling(Scaling.fit);
        addActor(icon);
        com.badlogic.gdx.graphics.g2d.BitmapFont font = GameCore.getInstance().fontManager.getFont("brown-font", GameCore.getInstance().assetLoader.getAtlas("game"));
        LabelStyle style = new LabelStyle(font, com.badlogic.gdx.graphics.Color.WHITE);
        countLabel = new Label("1", style);
        // Touches pass through the number to the group's click listener.
        countLabel.touchable = com.badlogic.gdx.scenes.scene2d.Touchable.disabled;
        countLabel.setFontScale(com.badlogic.gdx.Gdx.graphics.getWidth() / 900f);
        countLabel.setSize(width, height);
        countLabel.setAlignment(1);
        addActor(countLabel);
        // The listener sits on the whole group, so a press on the icon or on the number toggles
        // it.
        addListener(new HammerClickListener(this));
        final float timeToNextUpdate = 0.5f;

        // refresh the counter periodically
        addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.forever(
                com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(timeToNextUpdate),
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new HammerRefresher(this))
                )
        ));
        // The first repeating refresh comes only 0.5 s after construction, so the count is also
        // set here right away.
        updateCount();
    }

    public final void setActive(boolean active) {
        this.active = active;
        if (active) {
            // A grey tint marks the hammer as armed, and white restores the icon's own colours.
            icon.setColor(com.badlogic.gdx.graphics.Color.GRAY);
        } else {
            icon.setColor(com.badlogic.gdx.graphics.Color.WHITE);
        }
    }

    public final void updateCount() {
        int hammerAmount = GameCore.getInstance().getSettings().getHammerCount();
        countLabel.setText(Integer.toString(hammerAmount));
        // At zero or below the number is hidden.
        countLabel.visible = hammerAmount > 0;
    }
}
