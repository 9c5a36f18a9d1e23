// Stand-in for the engine's Android file access (engine-internal; written from this game's callers).
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Files;

/** Internal files are the game's assets, read from the classpath. */
final class AndroidFiles implements Files {
    @Override
    public com.badlogic.gdx.files.FileHandle internal(String path) {
        // Reads the classpath here; libGDX reads Android assets.
        return new com.badlogic.gdx.files.FileHandle(path);
    }
}
