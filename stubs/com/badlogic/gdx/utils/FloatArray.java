// Stand-in for the engine's growable float array (written from this game's callers).
package com.badlogic.gdx.utils;

import java.util.Arrays;

public class FloatArray {
    public float[] items;
    public int size;

    public FloatArray() {
        items = new float[16];
    }

    public void add(float value) {
        if (size == items.length) {
            items = Arrays.copyOf(items, Math.max(8, (int) (size * 1.75f)));
        }
        items[size++] = value;
    }
}
