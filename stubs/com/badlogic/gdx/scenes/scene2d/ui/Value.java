// Stand-in for the engine's layout value (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.ui;

/** An amount in a table's layout. */
public abstract class Value {

    /** A fixed amount, as used for a table cell's padding. */
    public static class Fixed extends Value {
        /** engine-internal: the amount */
        public final float value;

        public Fixed(float value) {
            this.value = value;
        }
    }
}
