/*
 * Static slots for the move and time display textures, including progress frame arrays; each stays
 * null until something assigns it.
 */
package com.zentafen.three.game.screen.game.gameplay.textures;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.NinePatch;

public final class BoardTextures {
    /**
     * Frames for the moves progress display, indexed by the code that assigns and reads them.
     */
    public static TextureRegion[] movesProgressFrames;
    // Texture regions
    public static TextureRegion movesFrameRight;
    public static TextureRegion timeBackground;
    public static TextureRegion timeFrame;
    public static TextureRegion movesFrameLeft;
    public static TextureRegion movesFrameMiddle;
    public static TextureRegion movesWarning;
    public static TextureRegion timeWarning;
    public static NinePatch[] timeProgressFrames;
}
