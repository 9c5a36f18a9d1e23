// Stand-in for the engine's rotate-by action (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.actions;

/** Turns the actor by {@link #amount} degrees over the duration. */
public class RotateByAction extends TemporalAction {
    /** the amount in degrees */
    public float amount;

    private float lastPercent;

    @Override
    protected void begin() {
        lastPercent = 0f;
    }

    @Override
    protected void update(float percent) {
        targetActor().rotateBy(amount * (percent - lastPercent));
        lastPercent = percent;
    }
}
