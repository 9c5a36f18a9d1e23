/*
 * Holder for one text glyph: its atlas region, height, width and padding, which TextMetrics sets
 * after construction.
 */
package com.zentafen.three.game.screen.game.gameplay.assets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class GlyphInfo {
    public float padding;
    public TextureRegion region;
    public float width;
    public float height;

    private GlyphInfo() {
    }

    GlyphInfo(byte ignored) {
        this();
    }
}
