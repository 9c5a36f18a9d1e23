package com.zentafen.three.game.screen.game.gameplay.effect.burst;

import com.zentafen.three.game.GameCore;

/**
 * Fragment regions for gem bursts: one set per color index 0..6, plus a
 * separate hyper set.
 */
public final class FragmentAtlas {
    /**
     * Seven slots, one per color index 0 to 6; getFragment with any other index throws, and before
     * load every slot is null.
     */
    private static com.badlogic.gdx.utils.Array[] fragments = new com.badlogic.gdx.utils.Array[7];
    private static com.badlogic.gdx.utils.Array hyperFragmentRegion;

    /**
     * Returns the fragment regions for a color index.
     */
    public static com.badlogic.gdx.utils.Array getFragment(int index) {
        return fragments[index];
    }

    /**
     * Must run after the game atlas is available and before any burst is spawned.
     */
    public static void load() {
        // "fragment_0" .. "fragment_6" from the game atlas
        for (int i = 0; i < 7; i++) {
            fragments[i] = GameCore.getInstance().assetLoader.getAtlas("game").findRegions("fragment_" + i);
        }
        hyperFragmentRegion = GameCore.getInstance().assetLoader.getAtlas("game").findRegions("hyper_fragment");
    }

    /** Returns the hyper fragment regions. */
    public static com.badlogic.gdx.utils.Array getHyperFragment() {
        return hyperFragmentRegion;
    }
}
