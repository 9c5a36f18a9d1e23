// Stand-in for the engine's label widget (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * A line of text in a font. Its preferred size is the text measured in the style's font, times the
 * font scale. Drawing is a stand-in: nothing is drawn.
 */
public class Label extends Widget {
    /** the text */
    public final StringBuilder text = new StringBuilder();

    private final LabelStyle style;
    private float fontScale = 1f;

    public Label(CharSequence text, LabelStyle style) {
        this.style = style;
        setText(text);
        setSize(c_(), getPrefHeight());
    }

    public void setText(CharSequence text) {
        this.text.setLength(0);
        this.text.append(text == null ? "" : text);
    }

    /** nothing is drawn, so the alignment is not kept */
    public void setAlignment(int align) {
    }

    public void setFontScale(float scale) {
        fontScale = scale;
    }

    /** the size becomes the preferred size */
    public void pack() {
        setSize(c_(), getPrefHeight());
    }

    @Override
    public float c_() {
        return style.font.getWidth(text) * fontScale;
    }

    @Override
    public float getPrefHeight() {
        return style.font.getLineHeight() * fontScale;
    }

    /** The font of a label (its colour is not kept: nothing is drawn). */
    public static class LabelStyle {
        /** engine-internal: the font */
        public final BitmapFont font;

        public LabelStyle(BitmapFont font, com.badlogic.gdx.graphics.Color fontColor) {
            this.font = font;
        }
    }
}
