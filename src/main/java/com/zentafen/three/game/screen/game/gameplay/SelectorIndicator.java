/*
 * Actor that draws four rotated selector corners around the selected board cell with a slight
 * pulse, and drops the selection once that cell can no longer be swapped. column and row hold the
 * selection, and -1 means nothing is selected.
 */
package com.zentafen.three.game.screen.game.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.util.DrawHelper;

public final class SelectorIndicator extends com.badlogic.gdx.scenes.scene2d.Actor {
    private final GameplayScreen screen;
    public int column;
    public int row;
    private TextureRegion texture;
    public float time;

    public SelectorIndicator(GameplayScreen gameplayScreen) {
        this.screen = gameplayScreen;
        this.texture = GameCore.getInstance().assetLoader.getAtlas("game").findRegion("selector");
        reset();
    }

    /**
     * The constructor calls this, so a new indicator starts hidden with no selection.
     */
    public final void reset() {
        this.row = -1;
        this.column = -1;
        this.visible = false;
    }

    @Override
    public final void act(float f) {
        super.act(f);
        // Only row is tested against -1 because reset clears both coordinates together.
        // isValidCell runs before getCell is called.
        if (this.row != -1 && this.screen.isValidCell(this.column, this.row) && !GameplayScreen.canSwap(this.screen.getCell(this.column, this.row))) {
            reset();
        }
    }

    @Override
    public final void draw(Batch g2dSpriteBatch, float f) {
        this.time += Gdx.graphics.getDeltaTime();
        // Offset ranges from 28.5 to 31.5 over a 0.6 second cycle. No colour is set here, so the
        // batch's current colour is used.
        float offset = 30.0f - (1.5f * MathUtils.sinDeg((this.time / 0.6f) * 360.0f));
        float centerX = this.x;
        float centerY = this.y;
        DrawHelper.drawRotated(g2dSpriteBatch, this.texture, centerX - offset, centerY + offset, 0.0f);
        DrawHelper.drawRotated(g2dSpriteBatch, this.texture, centerX - offset, centerY - offset, 90.0f);
        DrawHelper.drawRotated(g2dSpriteBatch, this.texture, centerX + offset, centerY - offset, 180.0f);
        DrawHelper.drawRotated(g2dSpriteBatch, this.texture, centerX + offset, centerY + offset, 270.0f);
    }
}
