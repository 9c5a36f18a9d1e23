// Stand-in for the engine's NinePatch (written from this game's callers). Draws nothing.
package com.badlogic.gdx.graphics.g2d;

/** A region split into nine parts by the given borders, so it can stretch; nothing is drawn, so nothing is kept. */
public class NinePatch {

    public NinePatch(TextureRegion region, int left, int right, int top, int bottom) {
    }
}
