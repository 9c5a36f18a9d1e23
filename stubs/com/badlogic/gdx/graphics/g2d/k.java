// Stand-in for the engine's NinePatch (written from this game's callers). Draws nothing.
package com.badlogic.gdx.graphics.g2d;

/** A region split into nine parts by the given borders, so it can stretch. */
public class k {
    private final ah region;
    private final int left;
    private final int right;
    private final int top;
    private final int bottom;

    public k(ah region, int left, int right, int top, int bottom) {
        this.region = region;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }
}
