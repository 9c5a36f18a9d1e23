/*
 * One-shot action that activates cell effects for its Tile together with an optional partner. Both
 * tiles are unlocked afterwards only when a partner is set.
 */
package com.zentafen.three.game.screen.game.gameplay.action;

import com.zentafen.three.game.screen.game.gameplay.effects.CellEffects;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;

public class BoardUpdateAction extends OnceAction {
    public Tile partner;

    @Override
    public final void reset() {
        // The partner is cleared so that a pooled instance does not carry a tile into its next
        // use.
        super.reset();
        this.partner = null;
    }

    @Override
    public final void run() {
        CellEffects.activate((Tile) this.actor, this.partner);
        if (this.partner != null) {
            this.partner.unlock();
            ((Tile) this.actor).unlock();
        }
    }
}
