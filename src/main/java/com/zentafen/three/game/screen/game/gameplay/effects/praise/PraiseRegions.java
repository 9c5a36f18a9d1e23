/*
 * Holds the five praise regions from the "game" atlas in level order 0 to 4.
 */
package com.zentafen.three.game.screen.game.gameplay.effects.praise;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.zentafen.three.game.GameCore;

/**
 * Praise texture regions.
 */
public final class PraiseRegions
{
    private static final String[] praiseWords = { "good", "perfect", "awesome", "spectacular", "unbelievable" };

    private static TextureRegion[] praiseTextures = new TextureRegion[5];


    /**
     * level must be 0 to 4, or the array access throws.
     */
    public static TextureRegion getTexture(final int level)
    {
        return praiseTextures[level];
    }

    /**
     * This must run before getTexture is used, since every entry is null until then. findRegion
     * leaves null for any name the atlas lacks.
     */
    public static void loadTextures()
    {
        final TextureAtlas sheet = GameCore.getInstance().assetLoader.getAtlas("game");

        for(int i = 0; i < 5; ++i)
        {
            praiseTextures[i] = sheet.findRegion(praiseWords[i]);
        }
    }
}
