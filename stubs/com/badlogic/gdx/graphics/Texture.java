// Stand-in for the engine's Texture (written from this game's callers). Holds the image size only; draws nothing.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture.TextureFilter;

/** An image loaded from a PNG file; only its size is read (from the PNG header). */
public class Texture {
    private final int width;
    private final int height;

    /** from an internal file */
    public Texture(String path) {
        this(Gdx.files.internal(path));
    }

    public Texture(com.badlogic.gdx.files.FileHandle file) {
        byte[] data = file.readBytes();
        // Only PNG passes here; libGDX also loads JPEG and BMP.
        if (data.length < 24 || (data[0] & 0xff) != 0x89 || data[1] != 'P' || data[2] != 'N' || data[3] != 'G'
                || data[12] != 'I' || data[13] != 'H' || data[14] != 'D' || data[15] != 'R') {
            throw new RuntimeException("Couldn't load file: " + file + " (not a PNG image)");
        }
        width = readInt(data, 16);
        height = readInt(data, 20);
    }

    private static int readInt(byte[] data, int offset) {
        return ((data[offset] & 0xff) << 24) | ((data[offset + 1] & 0xff) << 16) | ((data[offset + 2] & 0xff) << 8) | (data[offset + 3] & 0xff);
    }

    /** setFilter(min, mag) */
    public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
    }

    public void dispose() {
    }

    /** engine-internal: width in pixels */
    public int getWidth() {
        return width;
    }

    /** engine-internal: height in pixels */
    public int getHeight() {
        return height;
    }

    public enum TextureFilter {
        Linear
    }
}
