/*
 * Draws a bobbing marker above the first active cell of each board column, only in levels mode and
 * only when the session goal type is OBJECT. A local timer drives a sine wave that moves all
 * markers up and down together. They are drawn at 80% opacity inside a single begin/end pair.
 */
package com.zentafen.three.game.screen.game.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.board.Board;
import com.zentafen.three.game.screen.game.gameplay.board2.BoardState;
import com.zentafen.three.game.screen.game.gameplay.session.GameSession;
import com.zentafen.three.game.screen.game.gameplay.util.DrawHelper;

public final class FallPositionIndicator extends com.badlogic.gdx.scenes.scene2d.Actor {
    private final Board board;
    private float time;
    public TextureRegion texture;

    public FallPositionIndicator(Board board) {
        this.board = board;
        this.texture = GameCore.getInstance().assetLoader.getAtlas("game").findRegion("fall_position");
    }

    @Override
    public final void draw(Batch g2dSpriteBatch, float f) {
        if (GameCore.gameplayState.isLevelsMode() && GameSession.currentState.getGoalType() == BoardState.OBJECT) {
            this.time += Gdx.graphics.getDeltaTime();
            // The timer advances only while this condition holds during drawing, and the wrap
            // keeps the angle within one 1.5 second cycle. Example: at time 0.375 the angle is 90
            // degrees and swing is 1, so the marker sits at cellOriginY(row) - 11; at 1.125 it
            // sits at - 15.
            if (this.time > 1.5f) {
                this.time %= 1.5f;
            }
            float swing = MathUtils.sinDeg((this.time / 1.5f) * 360.0f);
            DrawHelper.begin(g2dSpriteBatch);
            g2dSpriteBatch.setColor(1.0f, 1.0f, 1.0f, 0.8f);
            for (int column = 0; column < 8; column++) {
                // Rows are scanned from 0 upward and the scan stops at the first active cell, so a
                // column gets at most one marker, and a column with no active cell gets none.
                int row = 0;
                while (true) {
                    if (row < 8) {
                        if (this.board.cellAt(column, row).active) {
                            DrawHelper.drawRegion(g2dSpriteBatch, this.texture, Board.cellCenterX(column), -13.0f + Board.cellOriginY(row) + (2.0f * swing));
                            break;
                        }
                        row++;
                    } else {
                        break;
                    }
                }
            }
            DrawHelper.end(g2dSpriteBatch);
        }
    }
}
