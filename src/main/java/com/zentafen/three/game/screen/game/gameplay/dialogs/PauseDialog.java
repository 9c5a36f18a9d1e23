/*
 * Lays out the pause dialog as a title icon above three equal buttons stacked in the panel: resume
 * at the top, restart in the middle and menu at the bottom. Each button gets the shared flash and
 * sound listeners, followed by its own click listener.
 */
package com.zentafen.three.game.screen.game.gameplay.dialogs;

import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.button.effect.ColorFlashListener;
import com.zentafen.three.game.screen.button.effect.ClickSoundListener;

public final class PauseDialog extends DialogBase {
    public PauseDialog() {
        this.name = "pause-dialog";

        // Spacing is 20% of panel height, 104.88 for a 524.4-tall panel. That puts the top edge of
        // resume at 419.52, below the icon strip that starts at 471.96.
        float spacing = this.panel.height * 0.2f;
        this.setIcon(GameCore.getInstance().getTextureRegion("ui", "pause-text"));

        com.badlogic.gdx.scenes.scene2d.Actor resumeBtn = this.addButton(
                "resume-button", new ResumeListener(this));
        resumeBtn.setY(this.panel.height - resumeBtn.height - spacing);

        com.badlogic.gdx.scenes.scene2d.Actor restartBtn = this.addButton(
                "restart-button", new RestartListener(this));
        // Restart is centred vertically: (524.4 − 93.02) / 2 ≈ 215.7.
        restartBtn.setY((this.panel.height - restartBtn.height) / 2.0f);

        com.badlogic.gdx.scenes.scene2d.Actor menuBtn = this.addButton(
                "menu-button", new MenuListener(this));
        menuBtn.setY(spacing);
    }

    /**
     * Sizes a button to 60% of panel width with a 0.34 aspect ratio (273.6 by 93.02 for a 456-wide
     * panel) and centres it horizontally; the caller sets its Y.
     */
    private com.badlogic.gdx.scenes.scene2d.Actor addButton(String texKey, com.badlogic.gdx.scenes.scene2d.utils.ClickListener listener) {
        com.badlogic.gdx.scenes.scene2d.ui.Image img = new com.badlogic.gdx.scenes.scene2d.ui.Image(
                GameCore.getInstance().getTextureRegion("ui", texKey));
        float btnW = this.panel.width * 0.6f;
        img.setSize(btnW, btnW * 0.34f);
        img.setX((this.panel.width - img.width) / 2.0f);
        img.addListener(new ColorFlashListener());
        img.addListener(new ClickSoundListener());
        img.addListener(listener);
        this.panel.addActor(img);
        return img;
    }
}
