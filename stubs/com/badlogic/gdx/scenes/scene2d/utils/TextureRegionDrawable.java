// Stand-in for the engine's texture-region drawable (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.ah;

/** A drawable showing one texture region. */
public class TextureRegionDrawable implements Drawable {
    private ah region;

    public TextureRegionDrawable(ah region) {
        setRegion(region);
    }

    /** setRegion */
    public void setRegion(ah region) {
        this.region = region;
    }

    @Override
    public float getMinWidth() {
        return region == null ? 0 : region.q;
    }

    @Override
    public float getMinHeight() {
        return region == null ? 0 : region.r;
    }
}
