/*
 * A top-left HUD panel built entirely in its constructor: a background image from the
 * "level-score-panel" region and two labels, maxScoreLabel and scoreLabel, which other code
 * updates through the public fields.
 */
package com.zentafen.three.game.screen.game.hud.panel;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Scaling;
import com.zentafen.three.game.GameCore;

public final class LevelScorePanel extends Group
{
    private com.badlogic.gdx.graphics.g2d.BitmapFont font;
    public Label maxScoreLabel;
    public Label scoreLabel;

    public LevelScorePanel()
    {
        transform = false;

        font = GameCore.getInstance().fontManager.getFont(
                "brown-font", GameCore.getInstance().assetLoader.getAtlas("game-screen"));
        TextureRegion region = GameCore.getInstance().getTextureRegion("game-screen", "level-score-panel");
        // Height follows the region's aspect ratio; a 400×100 region on an 800-wide screen gives a
        // 360×90 panel.
        float aspect = (float)region.regionWidth / region.regionHeight;
        float w = Gdx.graphics.getWidth() * 0.45F;
        float panelHeight = w / aspect;
        setSize(w, panelHeight);

        com.badlogic.gdx.scenes.scene2d.ui.Image background = new com.badlogic.gdx.scenes.scene2d.ui.Image(region);
        background.setScaling(Scaling.stretch);
        background.setSize(w, panelHeight);
        addActor(background);

        float x = Gdx.graphics.getWidth() * 0.005F;
        // Placed 0.5% of the screen width from the left and 0.5% of the screen height below the
        // top.
        float y = Gdx.graphics.getHeight() * 0.995F - height;
        setPosition(x, y);
        // Font scale grows with screen width, reaching 1.0 at 600 px; the score label uses 80% of
        // it.
        float fontScale = Gdx.graphics.getWidth() / 600.0F;
        LabelStyle style = new LabelStyle(font, com.badlogic.gdx.graphics.Color.WHITE);

        maxScoreLabel = new Label("99", style);
        maxScoreLabel.setAlignment(1);
        maxScoreLabel.setFontScale(fontScale);
        // maxScoreLabel takes 32% of the panel width, and scoreLabel starts after it with a
        // slightly larger gap.
        float maxScoreWidth = width * 0.32F;
        maxScoreLabel.setSize(maxScoreWidth, height);
        maxScoreLabel.setPosition(width * 0.07F, 0.02F * height);
        addActor(maxScoreLabel);

        scoreLabel = new Label("0", style);
        scoreLabel.setAlignment(9);
        scoreLabel.setFontScale(fontScale * 0.8F);
        scoreLabel.setSize(width - maxScoreWidth, height);
        scoreLabel.setX(width * 0.09F + maxScoreWidth);
        scoreLabel.setY(0.04F * height);
        addActor(scoreLabel);
    }
}
