package com.zentafen.three.game.screen.game.gameplay.textures;

import com.badlogic.gdx.graphics.g2d.ah;

/**
 * Shared static slots for tile decoration regions; they stay null until something assigns them.
 */
public final class IconTextures {
    public static ah tileBorder;
    public static ah tileFrame;
    public static ah tileHighlight;
    public static ah tileShadow;
}
