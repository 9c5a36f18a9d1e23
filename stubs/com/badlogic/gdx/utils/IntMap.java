// Stand-in for the engine's int-keyed hash map (written from this game's callers).
package com.badlogic.gdx.utils;

import java.util.HashMap;

public class IntMap<V> {
    private final HashMap<Integer, V> map;

    public IntMap(byte unused) {
        map = new HashMap<Integer, V>();
    }

    public IntMap(int initialCapacity, float loadFactor) {
        map = new HashMap<Integer, V>(initialCapacity, loadFactor);
    }

    public void put(int key, V value) {
        map.put(key, value);
    }

    /** get, null when absent */
    public V get(int key) {
        return map.get(key);
    }

    public boolean containsKey(int key) {
        return map.containsKey(key);
    }
}
