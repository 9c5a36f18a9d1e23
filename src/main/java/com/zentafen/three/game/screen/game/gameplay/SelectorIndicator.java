package com.zentafen.three.game.screen.game.gameplay;

import com.badlogic.gdx.graphics.g2d.ah;
import com.badlogic.gdx.graphics.g2d.d;
import com.badlogic.gdx.h;
import com.badlogic.gdx.math.ab;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.util.DrawHelper;

/**
 * Four corner brackets around the selected cell; row -1 means nothing is selected.
 */
public final class SelectorIndicator extends com.badlogic.gdx.f.a.b_2 {
    private final GameplayScreen board;
    public int column;
    public int row;
    private ah texture;
    public float time;

    public SelectorIndicator(GameplayScreen gameplayScreen) {
        this.board = gameplayScreen;
        this.texture = GameCore.getInstance().levelData.getAtlas("game").a("selector");
        reset();
    }

    public final void reset() {
        this.row = -1;
        this.column = -1;
        this.visible = false;
    }

    @Override
    public final void a(float delta) {
        super.a(delta);
        // Clears the selection when the chosen cell can no longer be swapped.
        if (this.row != -1 && this.board.isValidCell(this.column, this.row) && !GameplayScreen.canSwap(this.board.getCell(this.column, this.row))) {
            reset();
        }
    }

    @Override
    public final void a(d batch, float parentAlpha) {
        this.time += h.b.e();
        // Corners sit 28.5 to 31.5 from the centre, period 0.6 seconds.
        float offset = 30.0f - (1.5f * ab.c((this.time / 0.6f) * 360.0f));
        float centerX = this.x;
        float centerY = this.y;
        DrawHelper.drawRotated(batch, this.texture, centerX - offset, centerY + offset, 0.0f);
        DrawHelper.drawRotated(batch, this.texture, centerX - offset, centerY - offset, 90.0f);
        DrawHelper.drawRotated(batch, this.texture, centerX + offset, centerY - offset, 180.0f);
        DrawHelper.drawRotated(batch, this.texture, centerX + offset, centerY + offset, 270.0f);
    }
}
