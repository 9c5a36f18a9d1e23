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
        this.texture = GameCore.getInstance().assetLoader.getAtlas("game").a("selector");
        reset();
    }

    public final void reset() {
        this.row = -1;
        this.column = -1;
        this.visible = false;
    }

    @Override
    public final void a(float f) {
        super.a(f);
        // Clears the selection when the chosen cell can no longer be swapped.
        if (this.row != -1 && this.board.isValidCell(this.column, this.row) && !GameplayScreen.canSwap(this.board.getCell(this.column, this.row))) {
            reset();
        }
    }

    @Override
    public final void a(d g2dSpriteBatch, float f) {
        this.time += h.b.e();
        // Corners sit 28.5 to 31.5 from the centre, period 0.6 seconds.
        float c = 30.0f - (1.5f * ab.c((this.time / 0.6f) * 360.0f));
        float f2 = this.x;
        float f3 = this.y;
        DrawHelper.drawRotated(g2dSpriteBatch, this.texture, f2 - c, f3 + c, 0.0f);
        DrawHelper.drawRotated(g2dSpriteBatch, this.texture, f2 - c, f3 - c, 90.0f);
        DrawHelper.drawRotated(g2dSpriteBatch, this.texture, f2 + c, f3 - c, 180.0f);
        DrawHelper.drawRotated(g2dSpriteBatch, this.texture, f2 + c, f3 + c, 270.0f);
    }
}
