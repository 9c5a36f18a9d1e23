// Stand-in for the engine's TextureRegion (written from this game's callers).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/** A rectangle of a texture, in pixels from the texture's top-left corner. */
public class ah extends ac {
    /** texture */
    public Texture l;
    /** regionWidth */
    public int q;
    /** regionHeight */
    public int r;

    int regionX;
    int regionY;

    public ah() {
    }

    /** regionX */
    public int i() {
        return regionX;
    }

    /** regionY */
    public int j() {
        return regionY;
    }

    /** setRegion: a part of another region, x and y relative to that region */
    public void a(ah region, int x, int y, int width, int height) {
        set(region.l, region.regionX + x, region.regionY + y, width, height);
    }

    /** engine-internal: every setter comes here, so a subclass can keep its other names equal */
    void set(Texture texture, int x, int y, int width, int height) {
        l = texture;
        regionX = x;
        regionY = y;
        q = width;
        r = height;
    }
}
