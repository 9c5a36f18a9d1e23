// Stand-in for the engine's label style (written from this game's callers).
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/** The font of a label (its colour is not kept: nothing is drawn). */
public class d {
    /** engine-internal: the font */
    public final BitmapFont font;

    public d(BitmapFont font, com.badlogic.gdx.graphics.Color fontColor) {
        this.font = font;
    }
}
