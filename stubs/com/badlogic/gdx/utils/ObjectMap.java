// Stand-in for the engine's object hash map (written from this game's callers).
package com.badlogic.gdx.utils;

import java.util.HashMap;
import java.util.Iterator;

public class ObjectMap<K, V> {
    final HashMap<K, V> map = new HashMap<K, V>();

    public ObjectMap() {
    }

    /**
     * Unlike libGDX, this returns no previous value.
     */
    public void put(K key, V value) {
        if (key == null) {
            throw new IllegalArgumentException("key cannot be null.");
        }
        map.put(key, value);
    }

    /** get, null when absent */
    public V get(K key) {
        return map.get(key);
    }

    public void clear() {
        map.clear();
    }

    public boolean containsKey(K key) {
        return map.containsKey(key);
    }

    public Iterator<V> values() {
        return map.values().iterator();
    }
}
