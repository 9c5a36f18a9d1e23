// Stand-in for the engine's move-to action (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.actions;


/** Moves the actor to an end position (both x names follow). */
public class MoveToAction extends TemporalAction {
    private float startX;
    private float startY;
    private float endX;
    private float endY;

    /** engine-internal: the end position */
    public void setPosition(float x, float y) {
        endX = x;
        endY = y;
    }

    @Override
    protected void begin() {
        startX = targetActor().x;
        startY = targetActor().y;
    }

    @Override
    protected void update(float percent) {
        targetActor().setPosition(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
    }
}
