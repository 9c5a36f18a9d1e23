// Stand-in for the engine's label style (written from this game's callers).
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.graphics.g2d.e;

/** The font of a label (its colour is not kept: nothing is drawn). */
public class d {
    /** engine-internal: the font */
    public final e font;

    public d(e font, com.badlogic.gdx.graphics.b fontColor) {
        this.font = font;
    }
}
