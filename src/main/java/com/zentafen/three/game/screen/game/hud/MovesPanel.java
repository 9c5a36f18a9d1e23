/*
 * Builds a full-width panel that shows the moves left as a number over a coloured background, with
 * an upper border image along its bottom edge. It loads six background textures tied to falling
 * move counts into public fields. The constructor shows only the good one, and the others are not
 * applied here.
 */
package com.zentafen.three.game.screen.game.hud;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;
import com.zentafen.three.game.GameCore;

public final class MovesPanel extends Group {
    public int movesLeft;
    public TextureRegion movesGoodTexture;
    public TextureRegion movesLessThan10Texture;
    public TextureRegion movesLessThan8Texture;
    public TextureRegion movesLessThan6Texture;
    public TextureRegion movesLessThan4Texture;
    public TextureRegion movesLessThan2Texture;
    public Image movesBackground;
    private com.badlogic.gdx.graphics.g2d.BitmapFont movesFont;
    public Label movesLabel;

    public MovesPanel() {
        transform = false;
        float movesPanelWidth = com.badlogic.gdx.Gdx.graphics.getWidth();
        // Height is a fixed fraction of width, e.g. 720 wide gives about 131.4 tall.
        float movesPanelHeight = movesPanelWidth / 5.479675f;

        setSize(movesPanelWidth, movesPanelHeight);

        movesGoodTexture =
                GameCore.getInstance().getTextureRegion("game-screen", "moves-good");
        movesLessThan10Texture =
                GameCore.getInstance().getTextureRegion("game-screen", "moves-less-than-10");
        movesLessThan8Texture =
                GameCore.getInstance().getTextureRegion("game-screen", "moves-less-than-8");
        movesLessThan6Texture =
                GameCore.getInstance().getTextureRegion("game-screen", "moves-less-than-6");
        movesLessThan4Texture =
                GameCore.getInstance().getTextureRegion("game-screen", "moves-less-than-4");
        movesLessThan2Texture =
                GameCore.getInstance().getTextureRegion("game-screen", "moves-less-than-2");

        movesBackground = new Image(movesGoodTexture);
        // The background is 1.4 by 0.8 panel heights, centred horizontally and raised 25 units
        // above the panel bottom.
        movesBackground.setSize(movesPanelHeight * 1.4f, movesPanelHeight * 0.8f);
        movesBackground.setPosition((width - movesBackground.width) / 2.0f, 25.0f);
        addActor(movesBackground);
        Image upperBorder = new Image(
                GameCore.getInstance().getTextureRegion("game-screen", "upper-border")
        );
        upperBorder.setScaling(Scaling.fit);
        // Alignment 5 is bottom-centre, so the fitted border sits on the panel's bottom edge.
        upperBorder.align = 5;
        upperBorder.setSize(width, height);
        upperBorder.setY(-1.0f);
        addActor(upperBorder);
        // A new BitmapFont is created here from the internal font file and the moves region,
        // rather than taken from fontManager.
        movesFont = new com.badlogic.gdx.graphics.g2d.BitmapFont(com.badlogic.gdx.Gdx.files.internal("fonts/moves.fnt"),
                GameCore.getInstance().getTextureRegion("game-screen", "moves"));
        LabelStyle labelStyle = new LabelStyle(movesFont, com.badlogic.gdx.graphics.Color.WHITE);
        movesLabel = new Label("54", labelStyle);

        // Scale is 1.0 at 550 units of screen width, e.g. 1100 wide gives 2.0.
        float labelScale = com.badlogic.gdx.Gdx.graphics.getWidth() / 550.0f;
        movesLabel.setFontScale(labelScale);
        // Alignment 5 anchors the text at bottom-centre inside the label.
        movesLabel.setAlignment(5);
        // The size is cleared to zero and pack() then resizes the label to fit its text at the
        // current scale.
        movesLabel.setSize(0.0f, 0.0f);
        movesLabel.pack();
        float labelX = width / 2.0f;
        float labelY = height * 0.42f;
        // setPosition places the label's bottom-left corner at half width and 42% of height.
        movesLabel.setPosition(labelX, labelY);
        addActor(movesLabel);
    }
}
