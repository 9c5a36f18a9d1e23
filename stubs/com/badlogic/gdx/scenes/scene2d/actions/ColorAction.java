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
        startR = color.I;
        startG = color.J;
        startB = color.K;
        startA = color.L;
    }

    @Override
    protected void b(float percent) {
        targetActor().color.a(startR + (end.I - startR) * percent, startG + (end.J - startG) * percent,
                startB + (end.K - startB) * percent, startA + (end.L - startA) * percent);
    }
}
