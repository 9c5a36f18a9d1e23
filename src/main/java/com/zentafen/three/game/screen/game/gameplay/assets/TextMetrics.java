/*
 * Holds a table of letter, digit and punctuation glyphs from the "game" atlas and measures how
 * wide a string would be when drawn with them. loadGlyphs builds the table keyed by character, and
 * measureWidth rebuilds it before summing the widths of each character, so the atlas must be
 * available whenever text is measured. Letters ignore case: each upper- and lowercase pair shares
 * one region and the same metrics. Only width is used for measuring, while height, padding and
 * region are stored in the table but not read here.
 */
package com.zentafen.three.game.screen.game.gameplay.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.IntMap;
import com.zentafen.three.game.GameCore;

public final class TextMetrics {
    /**
     * Raw IntMap from char keys to GlyphInfo values, so reads cast back to GlyphInfo; each
     * loadGlyphs call replaces it entirely.
     */
    public static IntMap glyphs;

    /**
     * Sums glyph widths, adding 11 for each space and nothing for a character without a glyph,
     * such as '-'; for "Ab 1" this gives 22 + 18 + 11 + 7 = 58. Empty text gives 0, and null text
     * throws when its length is read.
     */
    public static float measureWidth(final CharSequence text) {
        loadGlyphs();
        // The total is an int, so each compound addition truncates its float result; every width
        // in the current table is a whole number, so no fraction is lost.
        int width = 0;
        for (int count = text.length(), i = 0; i < count; i++) {
            final char character = text.charAt(i);
            if (character == ' ') {
                width += 11.0f;
            } else {
                final GlyphInfo glyph = (GlyphInfo) TextMetrics.glyphs.get(character);
                if (glyph != null) {
                    width += glyph.width;
                }
            }
        }
        return width;
    }

    /**
     * Creates a fresh map on each call, dropping any earlier entries, and looks up every region
     * again in the "game" atlas.
     */
    public static void loadGlyphs() {
        TextMetrics.glyphs = new IntMap<>((byte) 0);
        final TextureAtlas atlas = GameCore.getInstance().assetLoader.getAtlas("game");
        // Arguments after the region name are height, width and padding; every digit and letter
        // uses padding 5 and a width 10 less than its height, e.g. '0' at 30 high and 20 wide.
        addGlyph('0', atlas, "0", 30.0f, 20.0f, 5.0f);
        addGlyph('1', atlas, "1", 17.0f, 7.0f, 5.0f);
        addGlyph('2', atlas, "2", 25.0f, 15.0f, 5.0f);
        addGlyph('3', atlas, "3", 26.0f, 16.0f, 5.0f);
        addGlyph('4', atlas, "4", 26.0f, 16.0f, 5.0f);
        addGlyph('5', atlas, "5", 28.0f, 18.0f, 5.0f);
        addGlyph('6', atlas, "6", 29.0f, 19.0f, 5.0f);
        addGlyph('7', atlas, "7", 27.0f, 17.0f, 5.0f);
        addGlyph('8', atlas, "8", 28.0f, 18.0f, 5.0f);
        addGlyph('9', atlas, "9", 28.0f, 18.0f, 5.0f);
        // Each letter is registered twice, for upper and lower case, under the lowercase region
        // name.
        addGlyph('A', atlas, "a", 32.0f, 22.0f, 5.0f);
        addGlyph('a', atlas, "a", 32.0f, 22.0f, 5.0f);
        addGlyph('B', atlas, "b", 28.0f, 18.0f, 5.0f);
        addGlyph('b', atlas, "b", 28.0f, 18.0f, 5.0f);
        addGlyph('C', atlas, "c", 28.0f, 18.0f, 5.0f);
        addGlyph('c', atlas, "c", 28.0f, 18.0f, 5.0f);
        addGlyph('D', atlas, "d", 29.0f, 19.0f, 5.0f);
        addGlyph('d', atlas, "d", 29.0f, 19.0f, 5.0f);
        addGlyph('E', atlas, "e", 28.0f, 18.0f, 5.0f);
        addGlyph('e', atlas, "e", 28.0f, 18.0f, 5.0f);
        addGlyph('F', atlas, "f", 27.0f, 17.0f, 5.0f);
        addGlyph('f', atlas, "f", 27.0f, 17.0f, 5.0f);
        addGlyph('G', atlas, "g", 29.0f, 19.0f, 5.0f);
        addGlyph('g', atlas, "g", 29.0f, 19.0f, 5.0f);
        addGlyph('H', atlas, "h", 28.0f, 18.0f, 5.0f);
        addGlyph('h', atlas, "h", 28.0f, 18.0f, 5.0f);
        addGlyph('I', atlas, "i", 18.0f, 8.0f, 5.0f);
        addGlyph('i', atlas, "i", 18.0f, 8.0f, 5.0f);
        addGlyph('J', atlas, "j", 24.0f, 14.0f, 5.0f);
        addGlyph('j', atlas, "j", 24.0f, 14.0f, 5.0f);
        addGlyph('K', atlas, "k", 30.0f, 20.0f, 5.0f);
        addGlyph('k', atlas, "k", 30.0f, 20.0f, 5.0f);
        addGlyph('L', atlas, "l", 27.0f, 17.0f, 5.0f);
        addGlyph('l', atlas, "l", 27.0f, 17.0f, 5.0f);
        addGlyph('M', atlas, "m", 31.0f, 21.0f, 5.0f);
        addGlyph('m', atlas, "m", 31.0f, 21.0f, 5.0f);
        addGlyph('N', atlas, "n", 28.0f, 18.0f, 5.0f);
        addGlyph('n', atlas, "n", 28.0f, 18.0f, 5.0f);
        addGlyph('O', atlas, "o", 32.0f, 22.0f, 5.0f);
        addGlyph('o', atlas, "o", 32.0f, 22.0f, 5.0f);
        addGlyph('P', atlas, "p", 28.0f, 18.0f, 5.0f);
        addGlyph('p', atlas, "p", 28.0f, 18.0f, 5.0f);
        addGlyph('Q', atlas, "q", 31.0f, 21.0f, 5.0f);
        addGlyph('q', atlas, "q", 31.0f, 21.0f, 5.0f);
        addGlyph('R', atlas, "r", 29.0f, 19.0f, 5.0f);
        addGlyph('r', atlas, "r", 29.0f, 19.0f, 5.0f);
        addGlyph('S', atlas, "s", 24.0f, 14.0f, 5.0f);
        addGlyph('s', atlas, "s", 24.0f, 14.0f, 5.0f);
        addGlyph('T', atlas, "t", 29.0f, 19.0f, 5.0f);
        addGlyph('t', atlas, "t", 29.0f, 19.0f, 5.0f);
        addGlyph('U', atlas, "u", 28.0f, 18.0f, 5.0f);
        addGlyph('u', atlas, "u", 28.0f, 18.0f, 5.0f);
        addGlyph('V', atlas, "v", 32.0f, 22.0f, 5.0f);
        addGlyph('v', atlas, "v", 32.0f, 22.0f, 5.0f);
        addGlyph('W', atlas, "w", 35.0f, 25.0f, 5.0f);
        addGlyph('w', atlas, "w", 35.0f, 25.0f, 5.0f);
        addGlyph('X', atlas, "x", 29.0f, 19.0f, 5.0f);
        addGlyph('x', atlas, "x", 29.0f, 19.0f, 5.0f);
        addGlyph('Y', atlas, "y", 30.0f, 20.0f, 5.0f);
        addGlyph('y', atlas, "y", 30.0f, 20.0f, 5.0f);
        addGlyph('Z', atlas, "z", 28.0f, 18.0f, 5.0f);
        addGlyph('z', atlas, "z", 28.0f, 18.0f, 5.0f);
        // Punctuation uses padding 3 and a width 6 less than its height, e.g. the comma at 15 high
        // and 9 wide.
        addGlyph(',', atlas, "comma", 15.0f, 9.0f, 3.0f);
        addGlyph('.', atlas, "period", 15.0f, 9.0f, 3.0f);
        addGlyph('?', atlas, "question", 24.0f, 18.0f, 3.0f);
        addGlyph('!', atlas, "exclamation", 17.0f, 11.0f, 3.0f);
        addGlyph(':', atlas, "colon", 15.0f, 9.0f, 3.0f);
        addGlyph('\"', atlas, "quotation", 20.0f, 14.0f, 3.0f);
    }

    /**
     * Puts one glyph into the current map; a character already present is replaced, and an unknown
     * region name leaves region null without failing here.
     */
    private static void addGlyph(final char character, final TextureAtlas atlas, final String regionName, final float height, final float width, final float padding) {
        final GlyphInfo glyph = new GlyphInfo((byte) 0);
        glyph.region = atlas.findRegion(regionName);
        glyph.height = height;
        glyph.width = width;
        glyph.padding = padding;
        TextMetrics.glyphs.put(character, glyph);
    }
}
