// Stand-in for the engine's growable array, real-named (written from this game's callers).
package com.badlogic.gdx.utils;

/** The same array as {@link a_2}, with the member names some callers use. */
public class Array<T> extends a_2<T> {

    public Array() {
        super();
    }

    public Array(int capacity) {
        super(capacity);
    }

    public Array(boolean ordered, int capacity) {
        super(ordered, capacity);
    }

    public void add(T value) {
        a(value);
    }

    public T get(int index) {
        return a(index);
    }

    public T pop() {
        return a();
    }

    public void clear() {
        d();
    }

    public int indexOf(T value, boolean identity) {
        return a(value, identity);
    }

    public boolean removeValue(T value, boolean identity) {
        return b(value, identity);
    }

    public void insert(int index, T value) {
        if (index > size) {
            throw new IndexOutOfBoundsException("index can't be > size: " + index + " > " + size);
        }
        a(value);
        if (ordered) {
            System.arraycopy(items, index, items, index + 1, size - 1 - index);
        } else {
            items[size - 1] = items[index];
        }
        items[index] = value;
    }

    /** pop: removes and returns the last element */
    public T a() {
        T value = b();
        b(size - 1);
        return value;
    }

    /** removeValue */
    public boolean b(T value, boolean identity) {
        int index = a(value, identity);
        if (index == -1) {
            return false;
        }
        b(index);
        return true;
    }
}
