// Stand-in for the engine's scene2d action under its short name (written from this game's callers).
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An action with the short member names: a(float) acts, b() restarts, a() resets for the pool.
 * The owning actor is kept under two names, {@code a} and {@code actor}.
 */
public abstract class a_2 extends Action {
    /** the owning actor */
    public Actor a;

    /** act: true when done */
    public abstract boolean a(float delta);

    /** restart */
    public void b() {
    }

    /** reset: detached, back at the start */
    public void a() {
        a = null;
        super.reset();
    }

    @Override
    public final boolean act(float delta) {
        beginAct();
        try {
            return a(delta);
        } finally {
            endAct();
        }
    }

    @Override
    public final void restart() {
        b();
    }

    @Override
    public void reset() {
        a();
    }

    @Override
    public void setActor(Actor actor) {
        a = actor;
        super.setActor(actor);
    }
}
