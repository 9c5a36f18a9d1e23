// Stand-in for the engine's table cell (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.f.a.b.af;

/** One cell of a table: its actor, size, expansion, alignment and padding. */
public class Cell {
    /** alignment value: top */
    public static Integer a = 2;
    /** alignment value: bottom */
    public static Integer b = 4;

    /** alignment bits (center 1, top 2, bottom 4, left 8, right 16); null = centered */
    public Integer s;
    /** padTop */
    public af m;
    /** padBottom */
    public af o;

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

    /** size */
    public Cell size(float width, float height) {
        prefWidth = width;
        prefHeight = height;
        return this;
    }

    /** expand */
    public Cell expand() {
        expand = true;
        return this;
    }

    /** left */
    public Cell left() {
        s = s == null ? 8 : (s | 8) & ~16;
        return this;
    }

    /** right */
    public Cell right() {
        s = s == null ? 16 : (s | 16) & ~8;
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
        return m == null ? 0 : m.value;
    }

    float padBottom() {
        return o == null ? 0 : o.value;
    }
}
