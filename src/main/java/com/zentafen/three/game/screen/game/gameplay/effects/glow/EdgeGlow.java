/*
 * Draws a short-lived glow at a point, with up to four beams reaching up, left, down and right and
 * a start animation at the point itself. The spawner sets position, lengths, flags and elapsed.
 * act advances elapsed and, after 0.55 seconds, removes the actor and returns it to the pool. The
 * class is not Poolable, so the spawner must reset its fields.
 */
package com.zentafen.three.game.screen.game.gameplay.effects.glow;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pools;
import com.zentafen.three.game.screen.game.gameplay.util.DrawHelper;

class EdgeGlow extends com.badlogic.gdx.scenes.scene2d.Actor {
    int upLength, downLength, leftLength, rightLength;
    boolean showUp, showDown, showLeft, showRight;
    float elapsed;

    /**
     * Scratch region reused for each beam's slice.
     */
    private final TextureRegion sliceRegion = new TextureRegion();

    @Override
    public final void act (float delta) {
        super.act(delta);

        elapsed += delta;

        if (elapsed > 0.55f) {
            remove();

            Pools.free(this);
        }
    }

    @Override
    public final void draw (Batch batch, float parentAlpha) {
        float originX = x;
        float originY = y;

        TextureRegion region = GlowAssets.glowEnd.getKeyFrame(elapsed);

        int width = region.regionWidth;
        int height = region.regionHeight;

        float rotOriginX = -width / 2.0f;

        if (showUp) {
            int w = width;
            // Beam length is capped at the frame height: with a frame height of 128, a length of
            // 50 draws the last 50 rows and 300 draws all 128.
            int h = Math.min(upLength, height);

            int x = 0;
            int y = height - h;

            sliceRegion.setRegion(region, x, y, w, h);
            batch.draw(sliceRegion, originX + rotOriginX, originY + 0, w, h);
        }

        if (showLeft) {
            int w = width;
            int h = Math.min(leftLength, height);

            int x = 0;
            int y = height - h;

            sliceRegion.setRegion(region, x, y, w, h);
            // Each rotated beam pivots on (originX, originY) at its base centre: 90 turns the
            // upward beam to the left, 180 turns it down and -90 turns it right.
            batch.draw(sliceRegion, originX + rotOriginX, originY + 0, -rotOriginX, 0, w, h, 1, 1, 90);
        }

        if (showDown) {
            int w = width;
            int h = Math.min(downLength, height);

            int x = 0;
            int y = height - h;

            sliceRegion.setRegion(region, x, y, w, h);
            batch.draw(sliceRegion, originX + rotOriginX, originY + 0, -rotOriginX, 0, w, h, 1, 1, 180);
        }

        if (showRight) {
            int w = width;
            int h = Math.min(rightLength, height);

            int x = 0;
            int y = height - h;

            sliceRegion.setRegion(region, x, y, w, h);
            batch.draw(sliceRegion, originX + rotOriginX, originY + 0, -rotOriginX, 0, w, h, 1, 1, -90);
        }

        // Drops the scratch region's texture reference after drawing.
        sliceRegion.texture = null;

        region = GlowAssets.glowStart.getKeyFrame(elapsed);
        DrawHelper.drawRegion(batch, region, originX, originY);
    }
}
