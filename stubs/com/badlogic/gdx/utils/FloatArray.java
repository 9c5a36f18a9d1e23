// Stand-in for the engine's growable float array (written from this game's callers).
package com.badlogic.gdx.utils;

import java.util.Arrays;

public class FloatArray {
    /** items */
    public float[] a;
    /** size */
    public int b;

    public FloatArray() {
        a = new float[16];
    }

    /** add */
    public void a(float value) {
        if (b == a.length) {
            a = Arrays.copyOf(a, Math.max(8, (int) (b * 1.75f)));
        }
        a[b++] = value;
    }
}
