// Stand-in for the engine's growable int array (written from this game's callers).
package com.badlogic.gdx.utils;

import java.util.Arrays;

public class IntArray {
    /** items */
    public int[] a;
    /** size */
    public int b;
    private final boolean ordered;

    public IntArray() {
        this(true, 16);
    }

    public IntArray(boolean ordered, int capacity) {
        this.ordered = ordered;
        this.a = new int[Math.max(capacity, 1)];
    }

    /** add */
    public void a(int value) {
        if (b == a.length) {
            a = Arrays.copyOf(a, Math.max(8, (int) (b * 1.75f)));
        }
        a[b++] = value;
    }

    /** pop */
    public int a() {
        return a[--b];
    }

    /** removeIndex; an unordered array moves its last value into the gap */
    public int c(int index) {
        if (index >= b) {
            throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + b);
        }
        int value = a[index];
        b--;
        if (ordered) {
            System.arraycopy(a, index + 1, a, index, b - index);
        } else {
            a[index] = a[b];
        }
        return value;
    }
}
