// Stand-in for the engine's colour action (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.graphics.Color;

/** Tints the actor's colour to an end colour. */
public class ColorAction extends TemporalAction {
    /** engine-internal: the end colour */
    public final Color end = new Color(1f, 1f, 1f, 1f);

    private float startR;
    private float startG;
    private float startB;
    private float startA;

    @Override
    protected void begin() {
        Color color = targetActor().color;
        startR = color.r;
        startG = color.g;
        startB = color.b;
        startA = color.a;
    }

    @Override
    protected void update(float percent) {
        targetActor().color.set(startR + (end.r - startR) * percent, startG + (end.g - startG) * percent,
                startB + (end.b - startB) * percent, startA + (end.a - startA) * percent);
    }
}
