// Stand-in for the engine's TextureAtlas (written from this game's callers).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.List;

/**
 * Regions read from a pack file in the classic text atlas format; each page image is loaded from
 * the pack file's folder. A missing file fails. Regions are kept in index order (no index last).
 */
public class TextureAtlas {
    private final List<Entry> entries = new ArrayList<Entry>();

    /** loads the pack file (classic text atlas format) and its page images */
    public TextureAtlas(com.badlogic.gdx.files.FileHandle packFile) {
        String[] lines = packFile.readString("UTF-8").split("\r?\n");
        Texture page = null;
        Entry entry = null;
        for (String line : lines) {
            if (line.trim().isEmpty()) {
                page = null;
                entry = null;
                continue;
            }
            boolean indented = Character.isWhitespace(line.charAt(0));
            if (page == null) {
                page = new Texture(packFile.sibling(line.trim()));
            } else if (!indented && line.indexOf(':') >= 0) {
                // page attribute (size, format, filter, repeat): not needed
            } else if (!indented) {
                entry = new Entry(line.trim(), page);
                entries.add(entry);
            } else if (entry != null) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    throw new RuntimeException("Invalid line in " + packFile + ": " + line);
                }
                entry.read(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
        List<Entry> sorted = new ArrayList<Entry>(entries);
        sorted.sort((e1, e2) -> Integer.compare(e1.order(), e2.order()));
        entries.clear();
        for (Entry e : sorted) {
            e.region.set(e.page, e.x, e.y, e.rotate ? e.height : e.width, e.rotate ? e.width : e.height);
            entries.add(e);
        }
    }

    /** the first region of this name, or null */
    public TextureRegion findRegion(String name) {
        for (Entry entry : entries) {
            if (entry.name.equals(name)) {
                return entry.region;
            }
        }
        return null;
    }

    /** the region of this name and index, or null */
    public TextureRegion findRegion(String name, int index) {
        for (Entry entry : entries) {
            if (entry.name.equals(name) && entry.index == index) {
                return entry.region;
            }
        }
        return null;
    }

    /** all regions of this name, in index order */
    public Array<TextureRegion> findRegions(String name) {
        Array<TextureRegion> found = new Array<TextureRegion>();
        for (Entry entry : entries) {
            if (entry.name.equals(name)) {
                found.add(entry.region);
            }
        }
        return found;
    }

    /** the page textures hold nothing to free */
    public void dispose() {
    }

    private static final class Entry {
        final String name;
        final Texture page;
        final TextureRegion region = new TextureRegion();
        int x;
        int y;
        int width;
        int height;
        int index = -1;
        boolean rotate;

        Entry(String name, Texture page) {
            this.name = name;
            this.page = page;
        }

        void read(String key, String value) {
            String[] parts = value.split(",");
            switch (key) {
                case "rotate":
                    // Only "true" rotates here; libGDX also takes "90".
                    rotate = "true".equals(value);
                    break;
                case "xy":
                    x = Integer.parseInt(parts[0].trim());
                    y = Integer.parseInt(parts[1].trim());
                    break;
                case "size":
                    width = Integer.parseInt(parts[0].trim());
                    height = Integer.parseInt(parts[1].trim());
                    break;
                case "index":
                    index = Integer.parseInt(value);
                    break;
                // libGDX also reads the newer format's bounds and offsets; here such a region
                // keeps x, y, width and height at 0.
                default:
                    // orig, offset, split, pad: not needed
                    break;
            }
        }

        int order() {
            return index == -1 ? Integer.MAX_VALUE : index;
        }
    }

}
