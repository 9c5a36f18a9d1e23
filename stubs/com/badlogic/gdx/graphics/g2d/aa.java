// Stand-in for the engine's TextureAtlas (written from this game's callers).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;

/** The same atlas with the member names most callers use. */
public class aa extends TextureAtlas {

    /** loads the pack file (classic text atlas format) and its page images */
    public aa(com.badlogic.gdx.files.FileHandle packFile) {
        super(packFile);
    }

    /** findRegions */
    public Array<TextureRegion> b(String name) {
        return findRegions(name);
    }
}
