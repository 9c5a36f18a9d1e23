// Stand-in for the engine's table cell (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Value.Fixed;

/** One cell of a table: its actor, size, expansion, alignment and padding. */
public class Cell {
    /** alignment value: top */
    public static Integer topi = 2;
    /** alignment value: bottom */
    public static Integer bottomi = 4;

    /** alignment bits (center 1, top 2, bottom 4, left 8, right 16); null = centered */
    public Integer align;
    public Fixed padTop;
    public Fixed padBottom;

    /** engine-internal: the cell's actor */
    final Actor actor;
    /** engine-internal: the size given with a(w, h), or negative for the actor's own */
    float prefWidth = -1;
    float prefHeight = -1;
    /** engine-internal: the cell takes a share of the table's spare room */
    boolean expand;
    /** engine-internal: first cell of a new row */
    boolean rowStart;

    Cell(Actor actor) {
        this.actor = actor;
    }

    public Cell size(float width, float height) {
        prefWidth = width;
        prefHeight = height;
        return this;
    }

    public Cell expand() {
        expand = true;
        return this;
    }

    public Cell left() {
        align = align == null ? 8 : (align | 8) & ~16;
        return this;
    }

    public Cell right() {
        align = align == null ? 16 : (align | 16) & ~8;
        return this;
    }

    float width() {
        if (prefWidth >= 0) {
            return prefWidth;
        }
        return actor instanceof Widget ? ((Widget) actor).c_() : actor.width;
    }

    float height() {
        if (prefHeight >= 0) {
            return prefHeight;
        }
        return actor instanceof Widget ? ((Widget) actor).getPrefHeight() : actor.height;
    }

    float padTop() {
        return padTop == null ? 0 : padTop.value;
    }

    float padBottom() {
        return padBottom == null ? 0 : padBottom.value;
    }
}
