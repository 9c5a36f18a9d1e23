/*
 * Group that darkens the screen by filling a rectangle with GameCore's shared ShapeRenderer,
 * tinted by the actor's colour. draw runs three steps in order: drawFade ends the sprite batch and
 * starts the shape renderer, fillRect draws the area, and finishDraw ends the shape renderer and
 * restarts the batch so later actors can keep drawing. fadeIn and fadeOut animate the colour's
 * alpha, which drawFade reads each frame.
 */
package com.zentafen.three.game.screen.game.gameplay.util;

import static com.badlogic.gdx.Gdx.gl;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;

public class FadeOverlay extends Group {

    private float opacity = 0.7f;

    public FadeOverlay() {
        this((byte) 0);
    }

    public FadeOverlay(byte colorIndex) {
        setColor(Color.BLACK);
    }

    public static void finishDraw(com.badlogic.gdx.graphics.g2d.Batch batch) {
        GameCore.getInstance().renderer.end();
        gl.glDisable(3042);
        batch.begin();
    }

    public static void fillRect(float x, float y, float width, float height) {
        GameCore.getInstance().renderer.rect(x, y, width, height);
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        drawFade(batch, parentAlpha);
        fillRect(0, 0, 480, 800);
        finishDraw(batch);
    }

    // Ends the batch and prepares the shape renderer to fill with the overlay colour.
    public final void drawFade(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        // The batch must end before the shape renderer begins, flushing queued sprites beneath the
        // overlay.
        batch.end();
        gl.glEnable(3042);
        gl.glBlendFunc(770, 771);
        // Sharing the batch's projection puts the rectangle in the sprites' coordinates.
        GameCore.getInstance().renderer.setProjectionMatrix(batch.getProjectionMatrix());
        GameCore.getInstance().renderer.begin(ShapeType.Filled);
        Color color = this.color;
        ShapeRenderer renderer = GameCore.getInstance().renderer;
        // With parentAlpha 1 and full alpha, the fill alpha is 0.7.
        renderer.color.set(color.r, color.g, color.b, color.a * parentAlpha * this.opacity);
    }

    public final void fadeIn(float duration) {
        clearActions();
        visible = true;
        this.color.a = 0;
        addAction(Actions.alpha(1.0f,
                duration, null));
    }

    public final void fadeOut(float duration) {
        clearActions();
        addAction(Actions.sequence(
                Actions.alpha(0.0f, duration, null),
                Actions.hide()));
    }
}
