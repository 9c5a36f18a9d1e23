// Stand-in for the engine's alpha action (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.graphics.Color;

/** Fades the actor's colour alpha ({@code a}) to {@link #alpha}. */
public class AlphaAction extends TemporalAction {
    /** the end alpha */
    public float alpha;

    private float start;

    @Override
    protected void begin() {
        start = targetActor().color.a;
    }

    @Override
    protected void update(float percent) {
        Color color = targetActor().color;
        color.set(color.r, color.g, color.b, start + (alpha - start) * percent);
    }
}
