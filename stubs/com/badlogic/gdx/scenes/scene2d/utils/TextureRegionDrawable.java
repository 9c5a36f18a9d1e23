// Stand-in for the engine's texture-region drawable (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** A drawable showing one texture region. */
public class TextureRegionDrawable implements Drawable {
    private TextureRegion region;

    public TextureRegionDrawable(TextureRegion region) {
        setRegion(region);
    }

    public void setRegion(TextureRegion region) {
        this.region = region;
    }

    @Override
    public float getMinWidth() {
        return region == null ? 0 : region.regionWidth;
    }

    @Override
    public float getMinHeight() {
        return region == null ? 0 : region.regionHeight;
    }
}
