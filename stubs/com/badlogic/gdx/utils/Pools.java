// Stand-in for the engine's pool registry, real-named (written from this game's callers).
package com.badlogic.gdx.utils;

/** The same registry as {@link ba}, with the member names some callers use. */
public class Pools extends ba {

    public static <T> T obtain(Class<T> type) {
        return b(type);
    }

    public static void free(Object object) {
        a(object);
    }
}
