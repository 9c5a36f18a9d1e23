/*
 * Static helpers that draw texture regions through a libGDX Batch, either placed by an Actor's
 * position, origin, scale and rotation or centred on a point. begin and end share one stack: begin
 * pushes the batch's current colour as packed float bits and end pops the latest entry back into
 * the batch, so calls must nest. The actor-based methods shift the drawing position by an origin
 * offset and subtract the same offset from the origin, so scaling and rotation still pivot around
 * the actor's own origin.
 */
package com.zentafen.three.game.screen.game.gameplay.util;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.FloatArray;

public final class DrawHelper {

    // Saved copies of the batch transform matrix.
    private static final FloatArray transformStack = new FloatArray();

    /**
     * Restores the matrix saved by the last begin; every end needs a matching begin first.
     */
    public static void end(com.badlogic.gdx.graphics.g2d.Batch batch) {
        FloatArray stack = DrawHelper.transformStack;
        // Pre-decrementing size pops the most recent begin's colour, leaving earlier entries for
        // outer end calls.
        batch.setPackedColor(stack.items[--stack.size]);
    }

    public static void draw(com.badlogic.gdx.graphics.g2d.Batch batch,
                                       Actor actor, TextureRegion region, float originOffsetX,
                                       float originOffsetY, float width, float height) {
        float scaleX = actor.scaleX;
        float scaleY = actor.scaleY;
        float rotation = actor.rotation;

        // The full transform call is needed only when the actor is scaled or rotated; otherwise
        // there is nothing to pivot, and the position-and-size overload is enough.
        if (scaleX != 1 || scaleY != 1 || rotation != 0) {
            // Example: an actor at x = 100 with originX = 20 and originOffsetX = 5 draws from x =
            // 105 with pivot 15, so the pivot stays at x = 120, the actor's origin.
            float offsetX = actor.x + originOffsetX;
            float originX = actor.originX - originOffsetX;
            float offsetY = actor.y + originOffsetY;
            float originY = actor.originY - originOffsetY;
            batch.draw(region, offsetX, offsetY, originX, originY,
                    width, height, scaleX, scaleY, rotation);
        } else {
            batch.draw(region, actor.x + originOffsetX, actor.y
                    + originOffsetY, width, height);
        }
    }

    /**
     * Like draw, but adds an extra angle to the actor's rotation and always uses the
     * full transform call.
     */
    public static void drawRotated(com.badlogic.gdx.graphics.g2d.Batch batch,
                                        Actor actor, TextureRegion region, float originOffsetX,
                                        float originOffsetY, float width, float height,
                                        float angle) {
        float offsetX = actor.x + originOffsetX;
        float originX = actor.originX - originOffsetX;
        float offsetY = actor.y + originOffsetY;
        float originY = actor.originY - originOffsetY;
        batch.draw(region, offsetX, offsetY, originX, originY,
                width, height, actor.scaleX, actor.scaleY,
                actor.rotation + angle);
    }

    public static void drawScaledRotated(com.badlogic.gdx.graphics.g2d.Batch batch,
                                              Actor actor, TextureRegion region, float originOffsetX,
                                              float originOffsetY, float width, float height,
                                              float scale, float rotation) {
        float offsetX = actor.x + originOffsetX;
        float originX = actor.originX - originOffsetX;
        float offsetY = actor.y + originOffsetY;
        float originY = actor.originY - originOffsetY;
        // The extra scale multiplies the actor's own, so scale 2 on an actor scaled 0.5 draws at
        // 1.
        float scaleX = actor.scaleX * scale;
        float scaleY = actor.scaleY * scale;
        batch.draw(region, offsetX, offsetY, originX,
                originY, width, height, scaleX, scaleY,
                actor.rotation + rotation);
    }

    public static void drawRegion(com.badlogic.gdx.graphics.g2d.Batch batch,
                                    TextureRegion region, float x, float y) {
        drawRotated(batch, region, x, y, 0);
    }

    public static void drawRotated(com.badlogic.gdx.graphics.g2d.Batch batch,
                                           TextureRegion region, float x, float y, float angle) {
        // Taking absolute values keeps the width and height used below from being negative.
        int regionWidth = Math.abs(region.regionWidth);
        int regionHeight = Math.abs(region.regionHeight);
        float width = regionWidth;
        float height = regionHeight;

        // Both branches subtract half the size so (x, y) is the region's centre; a 64 by 32 region
        // at (100, 100) starts at (68, 84), and the rotating branch also pivots there.
        if (angle != 0) {
            x -= width / 2;
            y -= height / 2;
            batch.draw(region, x, y, width / 2, height / 2,
                    width, height, 1, 1, angle);
        } else {
            x -= width / 2;
            y -= height / 2;
            batch.draw(region, x, y, width, height);
        }
    }

    public static void begin(com.badlogic.gdx.graphics.g2d.Batch batch) {
        // Saves a copy of the batch's current transform matrix for end.
        DrawHelper.transformStack.add(batch.getColor().toFloatBits());
    }

}
