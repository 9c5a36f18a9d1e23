// Stand-in for the engine's ice-fade action (written from this game's callers).
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Fades {@link #alpha} from {@link #d} up to 1 over the duration; {@link #cell} is the actor it
 * runs on (null while not running).
 */
public class g extends TemporalAction {
    /** the actor the action runs on */
    public Actor cell;
    /** the current alpha */
    public float alpha = 1f;
    /** the start alpha */
    public float d;

    public g(byte kind) {
    }

    @Override
    public void setActor(Actor actor) {
        cell = actor;
        super.setActor(actor);
    }

    @Override
    protected void update(float percent) {
        alpha = d + (1f - d) * percent;
    }
}
