// Stand-in for the engine's growable int array (written from this game's callers).
package com.badlogic.gdx.utils;

import java.util.Arrays;

public class IntArray {
    public int[] items;
    public int size;
    private final boolean ordered;

    public IntArray() {
        this(true, 16);
    }

    public IntArray(boolean ordered, int capacity) {
        this.ordered = ordered;
        this.items = new int[Math.max(capacity, 1)];
    }

    public void add(int value) {
        if (size == items.length) {
            items = Arrays.copyOf(items, Math.max(8, (int) (size * 1.75f)));
        }
        items[size++] = value;
    }

    public int pop() {
        return items[--size];
    }

    /** removeIndex; an unordered array moves its last value into the gap */
    public int removeIndex(int index) {
        if (index >= size) {
            throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        }
        int value = items[index];
        size--;
        if (ordered) {
            System.arraycopy(items, index + 1, items, index, size - index);
        } else {
            items[index] = items[size];
        }
        return value;
    }
}
