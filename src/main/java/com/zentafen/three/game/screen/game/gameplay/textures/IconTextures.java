package com.zentafen.three.game.screen.game.gameplay.textures;

import com.badlogic.gdx.graphics.g2d.ah;

/**
 * Shared static slots for the goal icon regions; they stay null until something assigns them.
 */
public final class IconTextures {
    public static ah goal;
    public static ah goalFlip;
    public static ah goalObject1;
    public static ah goalObject2;
}
