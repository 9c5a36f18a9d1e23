/*
 * A scene2d actor that draws a single texture region and, while fitToRegion is true, sizes itself
 * to the region's pixel size. draw tints with the actor colour times the parent alpha, and uses
 * the plain draw call unless scale or rotation is set. It restores the batch colour and blending
 * afterwards so later actors draw as before. A null region draws nothing.
 */
package com.zentafen.three.game.screen.game.gameplay.widgets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;

public class AtlasImage extends com.badlogic.gdx.scenes.scene2d.Actor {
    private TextureRegion region;
    public boolean fitToRegion;
    private boolean blendingDisabled;  // when set, blending is disabled while drawing

    public AtlasImage() {
        this(null);
    }

    /**
     * findRegion returns null for an unknown name; the actor then keeps a zero size and draws
     * nothing, and the printed line shows whether the lookup failed.
     */
    public AtlasImage(TextureAtlas atlas, String regionName) {
        this(atlas.findRegion(regionName));
        System.out.println("Init from atlas: " + regionName + ", null: " + (atlas.findRegion(regionName) == null));
    }

    private AtlasImage(TextureRegion region) {
        this(region, (byte) 0);
    }

    /**
     * fitToRegion is set before updateRegion, so a new actor with a non-null region always takes
     * that region's size.
     */
    private AtlasImage(TextureRegion region, byte marker) {
        this.region = region;
        fitToRegion = true;
        updateRegion();
    }

    public final void setRegion(TextureRegion newRegion) {
        this.region = newRegion;
        updateRegion();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (region == null) {
            return;
        }

        // The batch colour is saved as packed bits and restored at the end, because setColor below
        // would otherwise tint every later draw.
        float prevColor = batch.getColor().toFloatBits();
        Color color = this.color;
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

        float scaleX = this.scaleX;
        float scaleY = this.scaleY;
        float rotation = this.rotation;

        boolean blendingSwitchedOff = false;
        // Blending is switched off only when it was on, and that is recorded, so only what was
        // disabled here gets re-enabled.
        if (blendingDisabled && batch.isBlendingEnabled()) {
            batch.disableBlending();
            blendingSwitchedOff = true;
        }

        if (scaleX == 1.0f && scaleY == 1.0f && rotation == 0.0f) {
            batch.draw(region, x, y, width, height);
        } else {
            batch.draw(region, x, y, originX, originY,
                    width, height, scaleX, scaleY, rotation);
        }

        if (blendingSwitchedOff) {
            batch.enableBlending();
        }

        batch.setPackedColor(prevColor);
    }

    /**
     * Copies the region's pixel width and height to the actor; with fitToRegion false or a null
     * region, the current size stays.
     */
    public final void updateRegion() {
        if (fitToRegion && region != null) {
            setWidth(region.regionWidth);
            setHeight(region.regionHeight);
        }
    }
}
