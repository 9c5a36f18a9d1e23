// Stand-in for the engine's TextureRegion under its real name (written from this game's callers).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/**
 * The same region with the member names some callers use. Every setter fills both sets of size names
 * (regionWidth/q, regionHeight/r); {@code texture} is only written by callers (the setters fill {@code l}).
 */
public class TextureRegion extends ah {
    public Texture texture;
    public int regionWidth;
    public int regionHeight;

    public TextureRegion() {
    }

    public void setRegion(TextureRegion region, int x, int y, int width, int height) {
        a(region, x, y, width, height);
    }

    @Override
    void set(Texture texture, int x, int y, int width, int height) {
        super.set(texture, x, y, width, height);
        regionWidth = width;
        regionHeight = height;
    }
}
