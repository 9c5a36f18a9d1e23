// Stand-in for the engine's growable array (written from this game's callers).
package com.badlogic.gdx.utils;

import com.badlogic.gdx.math.MathUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Growable array. */
public class Array<T> implements Iterable<T> {
    public int size;

    Object[] items;
    final boolean ordered;

    public Array() {
        this(true, 16);
    }

    public Array(int capacity) {
        this(true, capacity);
    }

    public Array(boolean ordered, int capacity) {
        this.ordered = ordered;
        this.items = new Object[Math.max(capacity, 1)];
    }

    final void setSize(int newSize) {
        size = newSize;
    }

    public void add(T value) {
        if (size == items.length) {
            items = Arrays.copyOf(items, Math.max(8, (int) (size * 1.75f)));
        }
        items[size] = value;
        setSize(size + 1);
    }

    public void addAll(Array<? extends T> array) {
        for (int i = 0, n = array.size; i < n; i++) {
            add(array.get(i));
        }
    }

    /** get */
    @SuppressWarnings("unchecked")
    public T get(int index) {
        if (index >= size) {
            throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        }
        return (T) items[index];
    }

    /** indexOf; identity compares with ==, otherwise with equals. -1 when absent. */
    public int indexOf(T value, boolean identity) {
        for (int i = 0; i < size; i++) {
            Object item = items[i];
            if (identity || value == null ? item == value : value.equals(item)) {
                return i;
            }
        }
        return -1;
    }

    /** toArray of the given element type */
    @SuppressWarnings("unchecked")
    public <V> V[] toArray(Class<V> type) {
        V[] result = (V[]) java.lang.reflect.Array.newInstance(type, size);
        System.arraycopy(items, 0, result, 0, size);
        return result;
    }

    /** peek: the last element, not removed */
    @SuppressWarnings("unchecked")
    public T peek() {
        if (size == 0) {
            throw new IllegalStateException("Array is empty.");
        }
        return (T) items[size - 1];
    }

    /** removeIndex; an unordered array moves its last element into the gap */
    @SuppressWarnings("unchecked")
    public T removeIndex(int index) {
        if (index >= size) {
            throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        }
        T value = (T) items[index];
        int last = size - 1;
        if (ordered) {
            System.arraycopy(items, index + 1, items, index, last - index);
        } else {
            items[index] = items[last];
        }
        items[last] = null;
        setSize(last);
        return value;
    }

    /** contains (equals) */
    public boolean contains(T value) {
        return indexOf(value, false) != -1;
    }

    /** first */
    @SuppressWarnings("unchecked")
    public T first() {
        if (size == 0) {
            throw new IllegalStateException("Array is empty.");
        }
        return (T) items[0];
    }

    public void clear() {
        Arrays.fill(items, 0, size, null);
        setSize(0);
    }

    /** sort by natural order */
    public void sort() {
        Arrays.sort(items, 0, size);
    }

    /** random element, null when empty */
    @SuppressWarnings("unchecked")
    public T random() {
        if (size == 0) {
            return null;
        }
        return (T) items[MathUtils.random(size - 1)];
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            int index;

            @Override
            public boolean hasNext() {
                return index < size;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T next() {
                if (index >= size) {
                    throw new NoSuchElementException(String.valueOf(index));
                }
                return (T) items[index++];
            }

            @Override
            public void remove() {
                index--;
                removeIndex(index);
            }
        };
    }

    public void insert(int index, T value) {
        if (index > size) {
            throw new IndexOutOfBoundsException("index can't be > size: " + index + " > " + size);
        }
        add(value);
        if (ordered) {
            System.arraycopy(items, index, items, index + 1, size - 1 - index);
        } else {
            items[size - 1] = items[index];
        }
        items[index] = value;
    }

    /** removes and returns the last element */
    public T pop() {
        T value = peek();
        removeIndex(size - 1);
        return value;
    }

    public boolean removeValue(T value, boolean identity) {
        int index = indexOf(value, identity);
        if (index == -1) {
            return false;
        }
        removeIndex(index);
        return true;
    }
}
