// Stand-in for the engine's snapshot array (the type of a group's children), written from this game's callers.
package com.badlogic.gdx.utils;

public class SnapshotArray<T> extends Array<T> {

    public SnapshotArray() {
        super();
    }
}
