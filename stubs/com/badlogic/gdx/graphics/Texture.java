// Stand-in for the engine's Texture under its real name (written from this game's callers).
package com.badlogic.gdx.graphics;

/** The same texture with the member names some callers use. */
public class Texture extends s {

    public Texture(String path) {
        super(path);
    }

    public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
    }

    public enum TextureFilter {
        Linear
    }
}
