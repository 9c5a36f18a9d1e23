/*
 * Package-private holder for one number glyph's region, height, width and padding, filled in by
 * NumberGlyphs.addGlyph.
 */
package com.zentafen.three.game.screen.game.gameplay.assets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class NumberGlyphInfo {
    float padding;
    TextureRegion region;
    float width;
    float height;

    private NumberGlyphInfo() {
    }

    NumberGlyphInfo(byte ignored) {
        this();
    }
}
