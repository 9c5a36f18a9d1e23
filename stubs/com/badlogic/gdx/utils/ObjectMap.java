// Stand-in for the engine's object hash map (written from this game's callers).
package com.badlogic.gdx.utils;

import java.util.HashMap;
import java.util.Iterator;

public class ObjectMap<K, V> {
    final HashMap<K, V> map = new HashMap<K, V>();

    public ObjectMap() {
    }

    /** put */
    public void a(K key, V value) {
        if (key == null) {
            throw new IllegalArgumentException("key cannot be null.");
        }
        map.put(key, value);
    }

    /** get, null when absent */
    public V a(K key) {
        return map.get(key);
    }

    /** clear */
    public void a() {
        map.clear();
    }

    /** containsKey */
    public boolean c(K key) {
        return map.containsKey(key);
    }

    /** values */
    public Iterator<V> d() {
        return map.values().iterator();
    }
}
