package com.zentafen.three.game.screen.game.gameplay.textures;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Shared static slots for the goal icon regions; they stay null until something assigns them.
 */
public final class IconTextures {
    public static TextureRegion goal;
    public static TextureRegion goalFlip;
    public static TextureRegion goalObject1;
    public static TextureRegion goalObject2;
}
