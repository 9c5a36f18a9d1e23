/*
 * Static holders for the tile animations and the tile texture atlas; every field starts null and
 * nothing in this class assigns one.
 */
package com.zentafen.three.game.screen.game.gameplay.tile;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/** Shared animations and atlas used to render tiles. */
public final class TileRegions {
    /**
     * These Animation fields are raw types, so getKeyFrame returns Object and callers must cast
     * each frame to TextureRegion.
     */
    public static com.badlogic.gdx.graphics.g2d.Animation regionColor;
    public static com.badlogic.gdx.graphics.g2d.Animation regionFrame;
    public static com.badlogic.gdx.graphics.g2d.Animation regionStripe;
    public static com.badlogic.gdx.graphics.g2d.Animation regionSpark;
    public static com.badlogic.gdx.graphics.g2d.Animation regionBomb;
    /** Tile texture atlas. */
    public static TextureAtlas skin;
}
