// Stand-in for the engine's BitmapFont under its real name (written from this game's callers).
package com.badlogic.gdx.graphics.g2d;

/** The same font with the member names some callers use. */
public class BitmapFont extends e {

    public BitmapFont(com.badlogic.gdx.files.FileHandle fontFile, ah region) {
        super(fontFile, region);
    }

    public void dispose() {
    }
}
