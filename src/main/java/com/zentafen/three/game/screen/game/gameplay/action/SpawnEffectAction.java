package com.zentafen.three.game.screen.game.gameplay.action;

import com.zentafen.three.game.screen.game.gameplay.effects.BonusSprite;
import com.zentafen.three.game.screen.game.gameplay.assets.SoundEffects;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;

/**
 * One-shot action that spawns a BonusSprite of the tile's kind at the tile's position. It then
 * adds a 0.1 second hold to the tile and plays sound 45.
 */
public class SpawnEffectAction extends OnceAction {
    @Override
    public final void run() {
        Tile tile = (Tile) this.actor;
        BonusSprite.spawn(tile.kind, tile.x, tile.y);
        tile.addHoldAction(0.1f);
        SoundEffects.playSound(45);
    }
}
