/*
 * Actor that draws a left-hand slice of a texture region, sized by fields TimeBarAnimation sets
 * each frame; until one runs, the sizes are zero and nothing shows.
 */
package com.zentafen.three.game.screen.game.gameplay.widgets.timebar;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;

public final class TimeBarFront extends Actor {

    TextureRegion region;
    private Texture texture;
    private int regionX;
    private int regionY;

    int clipWidth;
    private int clipHeight;
    float drawX, drawY, drawWidth, drawHeight;
    float progress;

    public TimeBarFront(TextureRegion region) {
        this.region = region;
        // The texture and region offsets are read once here and reused by every draw.
        this.texture = region.texture;
        this.regionX = region.getRegionX();
        this.regionY = region.getRegionY();
        this.clipHeight = region.regionHeight;
    }

    // Draws only the part of the region up to clipWidth, so the bar shows the current progress.
    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        batch.draw(texture, drawX, drawY, drawWidth, drawHeight,
                regionX, regionY, clipWidth, clipHeight);
    }
}
