package com.zentafen.three.game.screen.game.gameplay.assets;

import com.badlogic.gdx.graphics.g2d.aa;
import com.badlogic.gdx.utils.o;
import com.zentafen.three.game.GameCore;

public final class TextMetrics {
    public static o glyphs;

    /**
     * Returns the summed glyph widths as an int, for example "A1" gives 22 + 7 = 29. A space
     * counts 11, and any character without a glyph adds 0. Height and padding are not included.
     */
    public static float measureWidth(final CharSequence text) {
        // Rebuilds the whole glyph table on every call, so the atlas must already be available
        // whenever text is measured.
        loadGlyphs();
        int width = 0;
        for (int count = text.length(), i = 0; i < count; i++) {
            final char character = text.charAt(i);
            if (character == ' ') {
                // The int accumulator truncates each addition. All widths given here are whole
                // numbers, so none are lost now, but a fractional width would be cut down.
                width += 11.0f;
            } else {
                final GlyphInfo glyph = (GlyphInfo) TextMetrics.glyphs.a(character);
                if (glyph != null) {
                    width += glyph.width;
                }
            }
        }
        return width;
    }

    public static void loadGlyphs() {
        TextMetrics.glyphs = new o<>((byte) 0);
        final aa skin = GameCore.getInstance().levelData.getAtlas("game");
        // Arguments are height, width and padding, in that order. The digits and letters use a
        // padding of 5.
        addGlyph('0', skin, "0", 30.0f, 20.0f, 5.0f);
        addGlyph('1', skin, "1", 17.0f, 7.0f, 5.0f);
        addGlyph('2', skin, "2", 25.0f, 15.0f, 5.0f);
        addGlyph('3', skin, "3", 26.0f, 16.0f, 5.0f);
        addGlyph('4', skin, "4", 26.0f, 16.0f, 5.0f);
        addGlyph('5', skin, "5", 28.0f, 18.0f, 5.0f);
        addGlyph('6', skin, "6", 29.0f, 19.0f, 5.0f);
        addGlyph('7', skin, "7", 27.0f, 17.0f, 5.0f);
        addGlyph('8', skin, "8", 28.0f, 18.0f, 5.0f);
        addGlyph('9', skin, "9", 28.0f, 18.0f, 5.0f);
        // Upper and lower case map to the same region and metrics, so measuring ignores case.
        addGlyph('A', skin, "a", 32.0f, 22.0f, 5.0f);
        addGlyph('a', skin, "a", 32.0f, 22.0f, 5.0f);
        addGlyph('B', skin, "b", 28.0f, 18.0f, 5.0f);
        addGlyph('b', skin, "b", 28.0f, 18.0f, 5.0f);
        addGlyph('C', skin, "c", 28.0f, 18.0f, 5.0f);
        addGlyph('c', skin, "c", 28.0f, 18.0f, 5.0f);
        addGlyph('D', skin, "d", 29.0f, 19.0f, 5.0f);
        addGlyph('d', skin, "d", 29.0f, 19.0f, 5.0f);
        addGlyph('E', skin, "e", 28.0f, 18.0f, 5.0f);
        addGlyph('e', skin, "e", 28.0f, 18.0f, 5.0f);
        addGlyph('F', skin, "f", 27.0f, 17.0f, 5.0f);
        addGlyph('f', skin, "f", 27.0f, 17.0f, 5.0f);
        addGlyph('G', skin, "g", 29.0f, 19.0f, 5.0f);
        addGlyph('g', skin, "g", 29.0f, 19.0f, 5.0f);
        addGlyph('H', skin, "h", 28.0f, 18.0f, 5.0f);
        addGlyph('h', skin, "h", 28.0f, 18.0f, 5.0f);
        addGlyph('I', skin, "i", 18.0f, 8.0f, 5.0f);
        addGlyph('i', skin, "i", 18.0f, 8.0f, 5.0f);
        addGlyph('J', skin, "j", 24.0f, 14.0f, 5.0f);
        addGlyph('j', skin, "j", 24.0f, 14.0f, 5.0f);
        addGlyph('K', skin, "k", 30.0f, 20.0f, 5.0f);
        addGlyph('k', skin, "k", 30.0f, 20.0f, 5.0f);
        addGlyph('L', skin, "l", 27.0f, 17.0f, 5.0f);
        addGlyph('l', skin, "l", 27.0f, 17.0f, 5.0f);
        addGlyph('M', skin, "m", 31.0f, 21.0f, 5.0f);
        addGlyph('m', skin, "m", 31.0f, 21.0f, 5.0f);
        addGlyph('N', skin, "n", 28.0f, 18.0f, 5.0f);
        addGlyph('n', skin, "n", 28.0f, 18.0f, 5.0f);
        addGlyph('O', skin, "o", 32.0f, 22.0f, 5.0f);
        addGlyph('o', skin, "o", 32.0f, 22.0f, 5.0f);
        addGlyph('P', skin, "p", 28.0f, 18.0f, 5.0f);
        addGlyph('p', skin, "p", 28.0f, 18.0f, 5.0f);
        addGlyph('Q', skin, "q", 31.0f, 21.0f, 5.0f);
        addGlyph('q', skin, "q", 31.0f, 21.0f, 5.0f);
        addGlyph('R', skin, "r", 29.0f, 19.0f, 5.0f);
        addGlyph('r', skin, "r", 29.0f, 19.0f, 5.0f);
        addGlyph('S', skin, "s", 24.0f, 14.0f, 5.0f);
        addGlyph('s', skin, "s", 24.0f, 14.0f, 5.0f);
        addGlyph('T', skin, "t", 29.0f, 19.0f, 5.0f);
        addGlyph('t', skin, "t", 29.0f, 19.0f, 5.0f);
        addGlyph('U', skin, "u", 28.0f, 18.0f, 5.0f);
        addGlyph('u', skin, "u", 28.0f, 18.0f, 5.0f);
        addGlyph('V', skin, "v", 32.0f, 22.0f, 5.0f);
        addGlyph('v', skin, "v", 32.0f, 22.0f, 5.0f);
        addGlyph('W', skin, "w", 35.0f, 25.0f, 5.0f);
        addGlyph('w', skin, "w", 35.0f, 25.0f, 5.0f);
        addGlyph('X', skin, "x", 29.0f, 19.0f, 5.0f);
        addGlyph('x', skin, "x", 29.0f, 19.0f, 5.0f);
        addGlyph('Y', skin, "y", 30.0f, 20.0f, 5.0f);
        addGlyph('y', skin, "y", 30.0f, 20.0f, 5.0f);
        addGlyph('Z', skin, "z", 28.0f, 18.0f, 5.0f);
        addGlyph('z', skin, "z", 28.0f, 18.0f, 5.0f);
        // Punctuation uses a padding of 3 rather than the 5 used for letters.
        addGlyph(',', skin, "comma", 15.0f, 9.0f, 3.0f);
        addGlyph('.', skin, "period", 15.0f, 9.0f, 3.0f);
        addGlyph('?', skin, "question", 24.0f, 18.0f, 3.0f);
        addGlyph('!', skin, "exclamation", 17.0f, 11.0f, 3.0f);
        addGlyph(':', skin, "colon", 15.0f, 9.0f, 3.0f);
        addGlyph('\"', skin, "quotation", 20.0f, 14.0f, 3.0f);
    }

    /**
     * A later call for the same character replaces the earlier entry.
     */
    private static void addGlyph(final char character, final aa skin, final String regionName, final float height, final float width, final float padding) {
        final GlyphInfo glyph = new GlyphInfo((byte) 0);
        glyph.region = skin.a(regionName);
        glyph.height = height;
        glyph.width = width;
        glyph.padding = padding;
        TextMetrics.glyphs.a(character, glyph);
    }
}
