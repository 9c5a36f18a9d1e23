// Stand-in for the engine's move-by action (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.actions;


/** Moves the actor by an amount over the duration (both x names follow). */
public class MoveByAction extends TemporalAction {
    private float amountX;
    private float amountY;
    private float lastPercent;

    /** engine-internal: the amount to move by */
    public void setAmount(float x, float y) {
        amountX = x;
        amountY = y;
    }

    @Override
    protected void begin() {
        lastPercent = 0f;
    }

    @Override
    protected void update(float percent) {
        float step = percent - lastPercent;
        targetActor().moveBy(amountX * step, amountY * step);
        lastPercent = percent;
    }
}
