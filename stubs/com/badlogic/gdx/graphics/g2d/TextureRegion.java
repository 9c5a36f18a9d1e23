// Stand-in for the engine's TextureRegion (written from this game's callers).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/** A rectangle of a texture, in pixels from the texture's top-left corner. */
public class TextureRegion {
    public Texture texture;
    public int regionWidth;
    public int regionHeight;

    int regionX;
    int regionY;

    public TextureRegion() {
    }

    /** regionX */
    public int getRegionX() {
        return regionX;
    }

    /** regionY */
    public int getRegionY() {
        return regionY;
    }

    /** a part of another region, x and y relative to that region */
    public void setRegion(TextureRegion region, int x, int y, int width, int height) {
        set(region.texture, region.regionX + x, region.regionY + y, width, height);
    }

    /** engine-internal: every setter comes here, so a subclass can keep its other names equal */
    void set(Texture texture, int x, int y, int width, int height) {
        this.texture = texture;
        regionX = x;
        regionY = y;
        // Negative sizes stay as given; libGDX flips the region and stores their absolute value.
        regionWidth = width;
        regionHeight = height;
    }
}
