// Stand-in for the engine's disposable interface (written from this game's callers).
package com.badlogic.gdx.utils;

public interface Disposable {
    void dispose();
}
