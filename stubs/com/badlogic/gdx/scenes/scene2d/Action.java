// Stand-in for the engine's scene2d action (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

/**
 * Something an actor does over time. The owning actor acts it every frame until act returns true,
 * then removes it; an action obtained from the factories then goes back to its pool, once.
 */
public abstract class Action implements Pool.Poolable {
    /** the actor the action is attached to */
    public Actor actor;
    /** engine-internal: the actor acted upon when it is not the owning actor (null = the owner) */
    protected Actor target;

    private boolean pooled;
    private int acting;
    private boolean freePending;

    /** true when done */
    public abstract boolean act(float delta);

    /** engine-internal: sets the action back to its start */
    public void restart() {
    }

    @Override
    public void reset() {
        actor = null;
        target = null;
        pooled = false;
        freePending = false;
        restart();
    }

    /**
     * engine-internal: attaches the action to an actor; null detaches it, and a pooled action then
     * returns to its pool (after its own act has returned, if it is acting).
     */
    public void setActor(Actor actor) {
        this.actor = actor;
        if (actor != null) {
            freePending = false;
            return;
        }
        if (pooled) {
            // Freeing waits until the running act returns; libGDX's Action frees itself to its
            // pool at once here.
            if (acting > 0) {
                freePending = true;
            } else {
                pooled = false;
                Pools.free(this);
            }
        }
    }

    /** engine-internal: the actor this action changes */
    protected Actor targetActor() {
        return target != null ? target : actor;
    }

    /**
     * engine-internal: acts the action; if it was detached during its own act, it goes back to its
     * pool only once that act has returned
     */
    public final boolean runAct(float delta) {
        acting++;
        try {
            return act(delta);
        } finally {
            acting--;
            if (acting == 0 && freePending && actor == null) {
                freePending = false;
                pooled = false;
                Pools.free(this);
            }
        }
    }

    /** engine-internal: obtains an action from its pool and marks it to go back there when done */
    public static <T extends Action> T obtainPooled(Class<T> type) {
        T action = Pools.obtain(type);
        ((Action) action).pooled = true;
        return action;
    }
}
