// Stand-in for the engine's remove-actor action (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.actions;

/** Removes its actor from its parent, once. */
public class RemoveActorAction extends com.badlogic.gdx.scenes.scene2d.Action {
    private boolean removed;

    @Override
    public boolean act(float delta) {
        if (!removed) {
            removed = true;
            targetActor().remove();
        }
        return true;
    }

    @Override
    public void restart() {
        removed = false;
    }
}
