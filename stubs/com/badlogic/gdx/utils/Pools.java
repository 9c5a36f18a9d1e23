// Stand-in for the engine's pool registry (written from this game's callers).
package com.badlogic.gdx.utils;

import java.util.HashMap;
import java.util.Map;

/** One pool per class, shared by every caller. */
public class Pools {
    private static final Map<Class<?>, Pool<?>> pools = new HashMap<Class<?>, Pool<?>>();

    @SuppressWarnings("unchecked")
    static <T> Pool<T> get(Class<T> type) {
        Pool<T> pool = (Pool<T>) pools.get(type);
        if (pool == null) {
            pool = new ReflectionPool<T>(type, 4, 100);
            pools.put(type, pool);
        }
        return pool;
    }

    public static <T> T obtain(Class<T> type) {
        return get(type).obtain();
    }

    /** free: back into the pool of the object's class, resetting it */
    @SuppressWarnings("unchecked")
    public static void free(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Object cannot be null.");
        }
        Pool<Object> pool = (Pool<Object>) pools.get(object.getClass());
        if (pool == null) {
            // Never obtained from a pool: nothing to return it to, but it is still reset.
            Pool.reset(object);
            return;
        }
        pool.free(object);
    }

}
