// Stand-in for the engine's label widget (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.f.a.b.d;

/**
 * A line of text in a font. Its preferred size is the text measured in the style's font, times the
 * font scale. Drawing is a stand-in: nothing is drawn.
 */
public class Label extends Widget {
    /** the text */
    public final StringBuilder a = new StringBuilder();

    private final d style;
    private float fontScale = 1f;

    public Label(CharSequence text, d style) {
        this.style = style;
        a(text);
        c(c_(), l());
    }

    /** setText */
    public void a(CharSequence text) {
        a.setLength(0);
        a.append(text == null ? "" : text);
    }

    /** setAlignment: nothing is drawn, so the alignment is not kept */
    public void a(int align) {
    }

    /** setFontScale */
    public void j(float scale) {
        fontScale = scale;
    }

    /** pack: the size becomes the preferred size */
    public void n() {
        c(c_(), l());
    }

    @Override
    public float c_() {
        return style.font.getWidth(a) * fontScale;
    }

    @Override
    public float l() {
        return style.font.getLineHeight() * fontScale;
    }
}
