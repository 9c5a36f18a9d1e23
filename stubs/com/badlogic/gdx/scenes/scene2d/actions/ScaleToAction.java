// Stand-in for the engine's scale-to action (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.actions;


/** Scales the actor to an end scale. */
public class ScaleToAction extends TemporalAction {
    private float startX;
    private float startY;
    private float endX;
    private float endY;

    /** engine-internal: the end scale */
    public void setScale(float x, float y) {
        endX = x;
        endY = y;
    }

    @Override
    protected void begin() {
        startX = targetActor().scaleX;
        startY = targetActor().scaleY;
    }

    @Override
    protected void update(float percent) {
        targetActor().setScale(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
    }
}
