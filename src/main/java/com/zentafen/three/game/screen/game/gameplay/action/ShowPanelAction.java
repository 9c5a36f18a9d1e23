package com.zentafen.three.game.screen.game.gameplay.action;

import com.zentafen.three.game.screen.game.gameplay.actor.FusionActor;
import com.zentafen.three.game.screen.game.gameplay.effect.burst.HyperBurstEffects;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;

/**
 * One-shot action that switches its Tile's behaviour to FusionActor and then spawns a burst at
 * that tile.
 */
public final class ShowPanelAction extends OnceAction {
    @Override
    public final void run() {
        Tile tile = (Tile) this.actor;
        tile.setBehavior(FusionActor.class);
        HyperBurstEffects.spawnBurst(tile);
    }
}
