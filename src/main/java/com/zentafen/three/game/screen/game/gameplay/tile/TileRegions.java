package com.zentafen.three.game.screen.game.gameplay.tile;

import com.badlogic.gdx.graphics.g2d.aa;

/** Shared animations and atlas used to render tiles. */
public final class TileRegions {
    /**
     * Shared by every tile renderer; set once when assets load.
     */
    public static com.badlogic.gdx.graphics.g2d.a_2 regionColor;
    public static com.badlogic.gdx.graphics.g2d.a_2 regionFrame;
    public static com.badlogic.gdx.graphics.g2d.a_2 regionStripe;
    public static com.badlogic.gdx.graphics.g2d.a_2 regionSpark;
    public static com.badlogic.gdx.graphics.g2d.a_2 regionBomb;
    /** Tile texture atlas. */
    public static aa skin;
}
