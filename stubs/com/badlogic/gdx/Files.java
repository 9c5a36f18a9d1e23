// Stand-in for the engine's file access interface (the game never names it; written from this game's callers).
package com.badlogic.gdx;

public interface Files {
    /** internal file: read from the game's assets */
    com.badlogic.gdx.files.FileHandle internal(String path);
}
