/*
 * Holds three match-burst animations, which load builds from the effect atlas regions for run
 * lengths 3, 4 and 5, at 0.05 seconds per frame.
 */
package com.zentafen.three.game.screen.game.gameplay.board2;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.zentafen.three.game.GameCore;

public final class MatchEffects  {

    private static Animation effectSprites[] = new Animation[3];

    /**
     * Valid only for lengths 3 to 5, and only after load; any other length falls outside the
     * array.
     */
    public static Animation getSprite(int length) {
        return effectSprites[length - 3];
    }

    public static void load() {
        for (int i = 3; i <= 5; i++) {
            effectSprites[i - 3] = new Animation(0.05F, GameCore.getInstance()
                    .assetLoader.getAtlas("effect").findRegions("effect_match_" + i));
        }

    }
}
