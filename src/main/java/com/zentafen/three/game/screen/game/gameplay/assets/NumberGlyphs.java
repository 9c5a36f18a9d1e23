/*
 * Holds the score-number glyph table keyed by character, which AssetLoader.loadAssets creates and
 * then fills through addGlyph.
 */
package com.zentafen.three.game.screen.game.gameplay.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.IntMap;

public final class NumberGlyphs {
    static IntMap<NumberGlyphInfo> numberGlyphs;

    /**
     * Needs numberGlyphs to be created first, or put throws on null; a repeated character replaces
     * the earlier glyph.
     */
    static void addGlyph(final char character, final TextureAtlas atlas, final String regionName, final float height, final float width, final float padding) {
        final NumberGlyphInfo glyph = new NumberGlyphInfo((byte) 0);
        glyph.region = atlas.findRegion(regionName);
        glyph.height = height;
        glyph.width = width;
        glyph.padding = padding;
        numberGlyphs.put(character, glyph);
    }
}
