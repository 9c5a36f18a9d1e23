// Stand-in for the engine's snapshot array under its short name (written from this game's callers).
package com.badlogic.gdx.utils;

public class bk<T> extends SnapshotArray<T> {

    public bk() {
        super();
    }
}
