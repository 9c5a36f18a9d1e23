/*
 * Caches regions and animations that load reads once from the asset loader's "game" atlas. load
 * must run before any getter; until then getters return null and the arrays hold nulls. Cell reads
 * tiles, countdown frames and flip animations from here, and fragment arrays when a layer breaks.
 */
package com.zentafen.three.game.screen.game.gameplay.board;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.zentafen.three.game.GameCore;

/**
 * Static cache of cell textures from the "game" atlas: even and odd tiles, countdown cell
 * frames, chain, box and ice props with their fragments, and flip animations.
 */
public final class CellAssets {

    private static TextureRegion propChain;
    private static com.badlogic.gdx.utils.Array propChainFragment;
    private static com.badlogic.gdx.graphics.g2d.Animation[] flipFrames;
    private static TextureRegion evenTile;
    private static TextureRegion oddTile;
    private static TextureRegion propBox;
    private static TextureRegion propBox2;
    private static TextureRegion propBox3;
    private static TextureRegion[] cellFrames;

    private static TextureRegion propIce;
    private static com.badlogic.gdx.utils.Array propBoxFragment;
    private static com.badlogic.gdx.utils.Array propIceFragment;

    static {
        // Three slots each: cellFrame takes 1 to 3 and flipFrame takes 0 to 2.
        cellFrames = new TextureRegion[3];
        flipFrames = new com.badlogic.gdx.graphics.g2d.Animation[3];
    }

    public static void load() {
        GameCore core = GameCore.getInstance();

        TextureAtlas gameAtlas = core.assetLoader.getAtlas("game");

        propBox = gameAtlas.findRegion("prop_box");
        propBox2 = gameAtlas.findRegion("prop_box2");
        propBox3 = gameAtlas.findRegion("prop_box3");
        propBoxFragment = gameAtlas.findRegions("prop_box_fragment");

        // Atlas indices 1 to 3 fill slots 0 to 2.
        for (int i = 1; i <= 3; i++) {
            cellFrames[i - 1] = gameAtlas.findRegion("cell", i);
        }

        propChain = gameAtlas.findRegion("prop_chain");
        propChainFragment = gameAtlas.findRegions("prop_chain_fragment");

        for (int i = 0; i < 3; i++) {
            // Each flip animation advances one region of flip_0 to flip_2 every 0.06 s.
            flipFrames[i] = new com.badlogic.gdx.graphics.g2d.Animation(0.06f, gameAtlas.findRegions("flip_" + i));
        }

        evenTile = gameAtlas.findRegion("even");
        oddTile = gameAtlas.findRegion("odd");
        propIce = gameAtlas.findRegion("prop_ice");
        propIceFragment = gameAtlas.findRegions("prop_ice_fragment");
    }

    /**
     * (col ^ row) & 1 is the parity of col + row, giving a checkerboard: (0,0) and (1,1) are even,
     * (1,0) is odd.
     */
    public static TextureRegion tileFor(int col, int row) {
        return (((col ^ row) & 1) == 0) ? evenTile : oddTile;
    }

    /**
     * Value n selects slot n - 1, e.g. 3 gives slot 2; 0 or anything above 3 is out of range.
     */
    public static TextureRegion cellFrame(int frameIndex) {
        return cellFrames[frameIndex - 1];
    }

    /**
     * Receives the frame just stepped to in Cell.draw: 0.48 s for steps landing on 1 or 2, 0.24 s
     * for the step to 0.
     */
    public static float flipFrameDuration(int frame) {
        return frame > 0 ? 0.48f : 0.24f;
    }

    public static TextureRegion getPropBox() {
        return propBox;
    }

    public static TextureRegion getPropBox2() {
        return propBox2;
    }

    public static TextureRegion getPropBox3() {
        return propBox3;
    }

    public static com.badlogic.gdx.utils.Array getPropBoxFragment() {
        return propBoxFragment;
    }

    public static TextureRegion getPropChain() {
        return propChain;
    }

    public static com.badlogic.gdx.utils.Array getPropChainFragment() {
        return propChainFragment;
    }

    public static TextureRegion getPropIce() {
        return propIce;
    }

    public static com.badlogic.gdx.utils.Array getPropIceFragment() {
        return propIceFragment;
    }

    public static com.badlogic.gdx.graphics.g2d.Animation flipFrame(int frame) {
        return flipFrames[frame];
    }
}
