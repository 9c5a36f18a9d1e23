/*
 * Actor that marks a hinted Tile with four rotated copies of the hinter region that pulse in and
 * out around it. While showing, it follows the tile. It fades itself out once three seconds of
 * drawing have passed or the tile no longer qualifies.
 */
package com.zentafen.three.game.screen.game.gameplay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;
import com.zentafen.three.game.screen.game.gameplay.util.DrawHelper;

public final class HintIndicator extends com.badlogic.gdx.scenes.scene2d.Actor {
    Tile target;
    float time;
    private TextureRegion texture = GameCore.getInstance().assetLoader.getAtlas("game").findRegion("hinter");

    public HintIndicator() {
        this.visible = false;
    }

    /**
     * Drops a fade out still running, so it cannot hide the hint that is about to show.
     */
    public final void show() {
        clearActions();
    }

    public final void hide() {
        // Clearing target turns later calls into no-ops, so act can call hide on every frame
        // without queuing another fade. The fade lasts 0.3 seconds and then hides the actor.
        if (this.target != null) {
            this.target = null;
            addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(0.0f, 0.3f, null),
                    com.badlogic.gdx.scenes.scene2d.actions.Actions.hide()));
        }
    }

    @Override
    public final void act(float f) {
        super.act(f);
        // Hides when time reaches 3 seconds, or when the target has flag 8 set or has no cell.
        // With no target and time under 3, nothing happens.
        if (!(this.time < 3.0f && (this.target == null || (!this.target.hasAllFlags(8) && this.target.cell != null)))) {
            hide();
        } else if (this.target != null) {
            // The position follows the tile, offset by 30 on each axis.
            setPosition(this.target.x + 30.0f, this.target.y + 30.0f);
        }
    }

    @Override
    public final void draw(Batch g2dSpriteBatch, float parentAlpha) {
        // Time advances only here, so the three second limit counts time spent drawing; show does
        // not reset it.
        this.time += Gdx.graphics.getDeltaTime();
        // Offset swings between 27 and 33 with a 0.6 second period, starting at 33 when time is 0.
        float offset = 30.0f + (3.0f * MathUtils.cosDeg((this.time / 0.6f) * 360.0f));
        float centerX = this.x;
        float centerY = this.y;
        DrawHelper.begin(g2dSpriteBatch);
        Color tint = this.color;
        // Multiplying by parentAlpha lets the fade from hide and any parent group alpha reach the
        // batch.
        g2dSpriteBatch.setColor(tint.r, tint.g, tint.b, tint.a * parentAlpha);
        DrawHelper.drawRotated(g2dSpriteBatch, this.texture, centerX, centerY + offset, 0.0f);
        DrawHelper.drawRotated(g2dSpriteBatch, this.texture, centerX, centerY - offset, 180.0f);
        DrawHelper.drawRotated(g2dSpriteBatch, this.texture, centerX - offset, centerY, 90.0f);
        DrawHelper.drawRotated(g2dSpriteBatch, this.texture, centerX + offset, centerY, 270.0f);
        DrawHelper.end(g2dSpriteBatch);
    }
}
