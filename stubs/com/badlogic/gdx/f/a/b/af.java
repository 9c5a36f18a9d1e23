// Stand-in for the engine's fixed layout value (written from this game's callers).
package com.badlogic.gdx.f.a.b;

/** A fixed amount, as used for a table cell's padding. */
public class af {
    /** engine-internal: the amount */
    public final float value;

    public af(float value) {
        this.value = value;
    }
}
