package com.zentafen.three.game.screen.game.gameplay.effect.burst;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.zentafen.three.game.screen.game.gameplay.effects.FlyingSprite;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;

/**
 * Bursts a tile apart into fragments.
 */
public final class HyperBurstEffects {

    /**
     * Spawns 8 hyper fragments for a kind-4 tile, 5 colored fragments for
     * everything else. Each fragment starts at the tile's position with a
     * random offset.
     */
    public static void spawnBurst(Tile tile) {
        // Kind 4 pieces carry color index 7, which has no entry in the colored fragment table, so
        // they must use the hyper set.
        if (tile.kind != 4) {
            spawnFragments(tile, FragmentAtlas.getFragment(tile.colorIndex), 5);
        } else {
            spawnFragments(tile, FragmentAtlas.getHyperFragment(), 8);
        }
    }

    /**
     * Spawns {@code remaining} flying sprites with random regions from {@code frames}.
     */
    private static void spawnFragments(Tile tile, com.badlogic.gdx.utils.Array frames, int remaining) {
        // Runs exactly remaining times; zero or a negative count spawns nothing.
        while (--remaining >= 0) {
            FlyingSprite.spawn((TextureRegion)frames.random(),
                            tile.x + MathUtils.random(12.0F, 48.0F),
                            tile.y + MathUtils.random(12.0F, 48.0F));
        }
    }
}
