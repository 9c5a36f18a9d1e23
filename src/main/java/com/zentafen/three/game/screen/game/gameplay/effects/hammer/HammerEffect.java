package com.zentafen.three.game.screen.game.gameplay.effects.hammer;

import com.zentafen.three.game.screen.game.gameplay.effect.burst.HyperBurstEffects;
import com.zentafen.three.game.screen.game.gameplay.effects.TimedEffect;
import com.zentafen.three.game.screen.game.gameplay.effects.column.HighlightAssets;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;

/**
 * Visual of the hammer booster hitting a piece: an explosion on the tile and its fragments flying
 * off.
 */
public final class HammerEffect
{
    /**
     * The tile's x and y are read once, at the call, so the explosion stays where the tile was
     * when hit.
     */
    public static void play(Tile tile)
    {
        // The tile origin is offset by 30, half of the 60-unit cell, to get its centre; the
        // explosion lasts 0.8 like the cracker's.
        TimedEffect.spawn(HighlightAssets.explosion, 0.8f, tile.x + 30.0f, tile.y + 30.0f, 0.0f);

        HyperBurstEffects.spawnBurst(tile);
    }
}
