package com.zentafen.three.game.screen.game.gameplay.textures;

import com.badlogic.gdx.graphics.g2d.ah;
import com.badlogic.gdx.graphics.g2d.k;

/**
 * Static holder for board and HUD texture regions, shared by every screen that reads them; nothing
 * here fills them.
 */
public final class BoardTextures {
    public static ah[] gemFrames;
    // Texture regions
    public static ah starIcon;
    public static ah panelTexture;
    public static ah titleTexture;
    public static ah boosterIcon;
    public static ah coinIcon;
    public static ah buttonTexture;
    public static ah shineTexture;
    public static k[] animationFrames;
}
