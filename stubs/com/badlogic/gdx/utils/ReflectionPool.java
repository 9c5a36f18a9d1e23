// Stand-in for the engine's reflection pool (written from this game's callers).
package com.badlogic.gdx.utils;

import java.lang.reflect.Constructor;

/** A pool that makes new objects through the type's no-argument constructor. */
public class ReflectionPool<T> extends Pool<T> {
    private final Constructor<T> constructor;

    public ReflectionPool(Class<T> type, int initialCapacity, int max) {
        super(initialCapacity, max);
        try {
            constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
        } catch (Exception ex) {
            throw new RuntimeException("Class cannot be created (missing no-arg constructor): " + type.getName(), ex);
        }
    }

    @Override
    protected T newObject() {
        try {
            return constructor.newInstance();
        } catch (Exception ex) {
            throw new RuntimeException("Unable to create new instance: " + constructor.getDeclaringClass().getName(), ex);
        }
    }
}
