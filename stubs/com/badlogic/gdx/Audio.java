// Stand-in for the engine's audio interface (the game never names it; written from the engine contract).
package com.badlogic.gdx;

public interface Audio {
    /** loads a sound; fails if the file is missing */
    com.badlogic.gdx.audio.Sound newSound(com.badlogic.gdx.files.FileHandle file);
}
