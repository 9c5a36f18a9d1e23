/*
 * Shows the level-failed dialog. It reshapes the base panel into a wider, nearly square layout,
 * then adds a title icon, a failure caption, a score label driven by ScoreCountAction with
 * GameSession.lastScore over one second, and a replay button whose click goes to ReplayListener.
 * Every position is a fraction of the panel size, so the panel is resized before any child is laid
 * out.
 */
package com.zentafen.three.game.screen.game.gameplay.dialogs;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.button.effect.ColorFlashListener;
import com.zentafen.three.game.screen.button.effect.ClickSoundListener;
import com.zentafen.three.game.screen.game.gameplay.session.GameSession;
import com.zentafen.three.game.screen.game.hud.panel.ScoreCountAction;

public final class FailDialog extends DialogBase {
    public FailDialog() {
        this.name = "fail-dialog";

        this.backgroundImage.setDrawable(new TextureRegionDrawable(
                GameCore.getInstance().getTextureRegion("ui", "wide-dialog")));
        // Height becomes 0.98 times width, so a 456 width gives 446.88. The panel is re-centred
        // because its centred position from the base constructor was computed for the old height.
        this.panel.setSize(this.panel.width, this.panel.width * 0.98f);
        this.panel.setPosition(this.width / 2.0f, this.height / 2.0f, 1);
        // The background is resized to match, and setIcon runs only after this because it reads
        // panel.height to place the icon.
        this.backgroundImage.setSize(this.panel.width, this.panel.height);
        this.setIcon(GameCore.getInstance().getTextureRegion("ui", "level-failed-text"));

        // Replay button
        ReplayListener replayListener = new ReplayListener(this);
        com.badlogic.gdx.scenes.scene2d.ui.Image replayImg = new com.badlogic.gdx.scenes.scene2d.ui.Image(
                GameCore.getInstance().getTextureRegion("ui", "replay-button"));
        replayImg.setScaling(Scaling.fit);
        // The button is 40% of panel width with a 0.44 aspect ratio, so a 456-wide panel gives
        // 182.4 by 80.256.
        replayImg.setSize(this.panel.width * 0.4f, this.panel.width * 0.4f * 0.44f);
        replayImg.h();
        replayImg.setY(this.panel.height * 0.05f);
        // Listeners run in the order they are added: colour flash, click sound, then the replay
        // action.
        replayImg.addListener(new ColorFlashListener());
        replayImg.addListener(new ClickSoundListener());
        replayImg.addListener(replayListener);
        this.panel.addActor(replayImg);
        // This last placement replaces the earlier setY. It centres the button horizontally with
        // its bottom at 10% of panel height.
        replayImg.setPosition((this.panel.width - replayImg.width) / 2.0f, this.panel.height * 0.1f);

        // Failure message text overlay
        com.badlogic.gdx.scenes.scene2d.ui.Image failText = new com.badlogic.gdx.scenes.scene2d.ui.Image(
                GameCore.getInstance().getTextureRegion("ui", "level-failed-text-2"));
        failText.setScaling(Scaling.fit);
        // The caption spans the full panel width, is 10% of that width tall, and sits with its
        // bottom at 55% of panel height.
        failText.setSize(this.panel.width, this.panel.width * 0.1f);
        failText.setY(this.panel.height * 0.55f);
        this.panel.addActor(failText);

        // Score label
        com.badlogic.gdx.graphics.g2d.BitmapFont font = GameCore.getInstance().fontManager.getFont(
                "game-dialog-font",
                GameCore.getInstance().assetLoader.getAtlas("ui"));
        com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle labelStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(font, com.badlogic.gdx.graphics.Color.WHITE);
        com.badlogic.gdx.scenes.scene2d.ui.Label scoreLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("0", labelStyle);
        scoreLabel.setSize(this.panel.width * 0.4f, this.panel.height * 0.07f);
        // The font scales with screen width against a 450-pixel base, so a 900-wide screen gives a
        // scale of 2.0.
        scoreLabel.setFontScale(com.badlogic.gdx.Gdx.graphics.getWidth() / 450.0f);
        scoreLabel.setAlignment(1);
        this.panel.addActor(scoreLabel);

        ScoreCountAction countAction = new ScoreCountAction(scoreLabel, GameSession.lastScore);
        countAction.duration = 1.0f;
        scoreLabel.addAction(countAction);
        // The label is placed after its size is fixed, centred horizontally with its bottom at 40%
        // of panel height.
        scoreLabel.setPosition((this.panel.width - scoreLabel.width) / 2.0f, this.panel.height * 0.4f);
    }
}
