// Stand-in for the engine's BitmapFont (written from this game's callers). Draws nothing.
package com.badlogic.gdx.graphics.g2d;

import java.util.HashMap;
import java.util.Map;

/**
 * A font read from an AngelCode BMFont text file (.fnt); its glyphs lie in the given region.
 * A missing file fails.
 */
public class BitmapFont {
    private float lineHeight;
    private final Map<Integer, Integer> advances = new HashMap<Integer, Integer>();

    public BitmapFont(com.badlogic.gdx.files.FileHandle fontFile, TextureRegion region) {
        // Only lineHeight and each char's xadvance are kept; libGDX also reads glyph bounds,
        // kerning and pages.
        for (String line : fontFile.readString("UTF-8").split("\r?\n")) {
            Map<String, String> values = parse(line);
            if (line.startsWith("common ")) {
                lineHeight = Integer.parseInt(values.get("lineHeight"));
            } else if (line.startsWith("char ")) {
                advances.put(Integer.parseInt(values.get("id")), Integer.parseInt(values.get("xadvance")));
            }
        }
    }

    private static Map<String, String> parse(String line) {
        Map<String, String> values = new HashMap<String, String>();
        int i = 0;
        int n = line.length();
        while (i < n) {
            int eq = line.indexOf('=', i);
            if (eq < 0) {
                break;
            }
            int keyStart = line.lastIndexOf(' ', eq) + 1;
            String key = line.substring(keyStart, eq);
            int end;
            String value;
            if (eq + 1 < n && line.charAt(eq + 1) == '"') {
                end = line.indexOf('"', eq + 2);
                if (end < 0) {
                    end = n;
                }
                value = line.substring(eq + 2, end);
                end++;
            } else {
                end = line.indexOf(' ', eq);
                if (end < 0) {
                    end = n;
                }
                value = line.substring(eq + 1, end);
            }
            values.put(key, value);
            i = end;
        }
        return values;
    }

    /** engine-internal: height of a line at scale 1 */
    public float getLineHeight() {
        return lineHeight;
    }

    /** engine-internal: width of one line of text at scale 1 (characters the font lacks take no space) */
    public float getWidth(CharSequence text) {
        float width = 0;
        for (int i = 0; i < text.length(); i++) {
            Integer advance = advances.get((int) text.charAt(i));
            if (advance != null) {
                width += advance;
            }
        }
        return width;
    }

    public void dispose() {
    }
}
