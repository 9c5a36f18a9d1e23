/*
 * One-shot action that removes its actor from the stage and then returns it to its pool. obtain
 * hands out pooled instances of this action.
 */
package com.zentafen.three.game.screen.game.gameplay.action;

import com.badlogic.gdx.utils.Pools;

public class ReleaseAction extends OnceAction {
    public static ReleaseAction obtain() {
        return com.badlogic.gdx.scenes.scene2d.actions.Actions.action(ReleaseAction.class);
    }

    @Override
    public final void run() {
        this.actor.remove();
        Pools.free(this.actor);
    }
}
