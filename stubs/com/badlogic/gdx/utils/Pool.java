// Stand-in for the engine's object pool (written from this game's callers).
package com.badlogic.gdx.utils;

/** Keeps freed objects for reuse; a freed object is reset (Poolable.reset()). */
public abstract class Pool<T> {

    /** An object a pool resets when it is freed. */
    public interface Poolable {
        void reset();
    }

    private final Array<T> freeObjects;
    private final int max;

    public Pool(int initialCapacity, int max) {
        this.freeObjects = new Array<T>(false, initialCapacity);
        this.max = max;
    }

    protected abstract T newObject();

    /** a freed object, or a new one when none is free */
    public T obtain() {
        return freeObjects.size == 0 ? newObject() : freeObjects.pop();
    }

    /** resets the object and keeps it while the pool is below its maximum */
    public void free(T object) {
        if (object == null) {
            throw new IllegalArgumentException("object cannot be null.");
        }
        if (freeObjects.size < max) {
            freeObjects.add(object);
        }
        reset(object);
    }

    public void freeAll(Array<T> objects) {
        if (objects == null) {
            throw new IllegalArgumentException("objects cannot be null.");
        }
        for (int i = 0; i < objects.size; i++) {
            T object = objects.get(i);
            if (object == null) {
                continue;
            }
            if (freeObjects.size < max) {
                freeObjects.add(object);
            }
            reset(object);
        }
    }

    /**
     * Static here, so a subclass cannot override it as it can in libGDX.
     */
    static void reset(Object object) {
        if (object instanceof Poolable) {
            ((Poolable) object).reset();
        }
    }
}
