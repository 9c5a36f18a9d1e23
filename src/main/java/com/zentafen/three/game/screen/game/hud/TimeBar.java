/*
 * A HUD group that draws the time-limit bar from a border image, a partial fill cut from the
 * time-line region, and a time label. GameScreen.render writes fillRatio, the fill geometry,
 * currentTime and the label text, and draw only reads them. The constructor caches the region's
 * texture and source coordinates so that draw can crop the fill to fillSourceWidth.
 */
package com.zentafen.three.game.screen.game.hud;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;
import com.zentafen.three.game.GameCore;

public final class TimeBar extends com.badlogic.gdx.scenes.scene2d.Group
{
    /**
     * Last ratio used for the fill; GameScreen compares against it to skip recomputing the
     * geometry.
     */
    public float fillRatio;
    public int fillSourceWidth;
    public float fillOffsetX;
    public float fillOffsetY;
    public float fillWidth;
    public float fillHeight;
    /**
     * Full time in seconds, set from the level's goalValue, and the denominator of fillRatio.
     */
    public int maxTime;
    public int currentTime;
    public TextureRegion timeLineRegion;
    private com.badlogic.gdx.graphics.Texture timeLineTexture;
    private int regionX;
    private int regionY;
    private int regionHeight;
    private com.badlogic.gdx.graphics.g2d.BitmapFont timeFont;
    public com.badlogic.gdx.scenes.scene2d.ui.Label timeLabel;

    public TimeBar()
    {
        timeLineRegion = GameCore.getInstance().assetLoader.getRegion("game-screen", "time-line");
        transform = false;
        setSize(com.badlogic.gdx.Gdx.graphics.getWidth(), com.badlogic.gdx.Gdx.graphics.getWidth() / 9.232877F);
        timeLineTexture = timeLineRegion.texture;
        regionX = timeLineRegion.getRegionX();
        regionY = timeLineRegion.getRegionY();
        regionHeight = timeLineRegion.regionHeight;
        com.badlogic.gdx.scenes.scene2d.ui.Image border = new com.badlogic.gdx.scenes.scene2d.ui.Image(GameCore.getInstance().assetLoader.getRegion("game-screen", "upper-border-time"));
        border.setScaling(Scaling.fit);
        border.align = 5;
        border.setSize(width, height);
        addActor(border);
        timeFont = new com.badlogic.gdx.graphics.g2d.BitmapFont(com.badlogic.gdx.Gdx.files.internal("fonts/time.fnt"), GameCore.getInstance().getTextureRegion("game-screen", "time"));
        timeLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("54", new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(timeFont, com.badlogic.gdx.graphics.Color.WHITE));
        float scale = com.badlogic.gdx.Gdx.graphics.getWidth() / 900.0F;
        timeLabel.setFontScale(scale);
        timeLabel.setAlignment(5);
        // Zero size followed by pack makes the label take its preferred size from its text.
        timeLabel.setSize(0, 0);
        timeLabel.pack();
        timeLabel.setPosition(width / 2, height * 0.26F);
        addActor(timeLabel);
    }


    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha)
    {
        batch.setColor(color);

        // super.draw paints the border and label children; the fill goes over them and the label
        // is drawn once more so the digits stay above the fill. Until GameScreen sets them, the
        // fill fields are zero and the fill has no size.
        super.draw(batch, parentAlpha);

        // filled part of the time line, cut to the remaining time
        batch.draw(timeLineTexture, fillOffsetX, fillOffsetY, fillWidth, fillHeight, regionX, regionY, fillSourceWidth, regionHeight);
        timeLabel.draw(batch, parentAlpha);
    }

    /**
     * Truncates toward zero: 300 and 0.375 give 112.
     */
    public static int scaleInt(int value, float factor)
    {
        return (int)(value * factor);

    }
}
