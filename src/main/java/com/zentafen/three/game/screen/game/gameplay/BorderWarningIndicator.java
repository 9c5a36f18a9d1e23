/*
 * Actor that keeps the above and below border warning regions, looked up once through GameCore's
 * asset loader when it is constructed.
 */
package com.zentafen.three.game.screen.game.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.zentafen.three.game.GameCore;

public final class BorderWarningIndicator extends com.badlogic.gdx.scenes.scene2d.Actor {
    private TextureRegion warningAbove;
    private TextureRegion warningBelow;

    /**
     * The atlas named game must already be loaded when this runs.
     */
    public BorderWarningIndicator() {
        this.warningAbove = GameCore.getInstance().assetLoader.getAtlas("game").findRegion("border_warning_above");
        this.warningBelow = GameCore.getInstance().assetLoader.getAtlas("game").findRegion("border_warning_below");
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
    }
}
