package com.zentafen.three.game.screen.game.gameplay.action;

import com.zentafen.three.game.screen.game.gameplay.GameplayScreen;

/**
 * One-shot action that passes value to the target screen's addPendingKind.
 */
public class SetValueAction extends OnceAction {
    public GameplayScreen target;
    public int value;

    @Override
    public final void reset() {
        super.reset();
        // The target is cleared so that a pooled instance does not keep a reference to the screen.
        this.target = null;
    }

    @Override
    public final void run() {
        this.target.addPendingKind(this.value);
    }
}
