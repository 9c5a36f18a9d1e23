package com.zentafen.three.game.screen.game.gameplay.textures;

import com.badlogic.gdx.graphics.g2d.ah;
import com.badlogic.gdx.graphics.g2d.NinePatch;

/**
 * Static holder for board and HUD texture regions, shared by every screen that reads them; nothing
 * here fills them.
 */
public final class BoardTextures {
    public static ah[] movesProgressFrames;
    // Texture regions
    public static ah movesFrameRight;
    public static ah timeBackground;
    public static ah timeFrame;
    public static ah movesFrameLeft;
    public static ah movesFrameMiddle;
    public static ah movesWarning;
    public static ah timeWarning;
    public static NinePatch[] timeProgressFrames;
}
