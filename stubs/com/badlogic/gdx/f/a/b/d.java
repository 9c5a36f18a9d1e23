// Stand-in for the engine's label style (written from this game's callers).
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.graphics.g2d.e;

/** The font and colour of a label. */
public class d {
    /** engine-internal: the font */
    final e font;
    /** engine-internal: the font colour */
    final com.badlogic.gdx.graphics.b fontColor;

    public d(e font, com.badlogic.gdx.graphics.b fontColor) {
        this.font = font;
        this.fontColor = new com.badlogic.gdx.graphics.b(fontColor);
    }
}
