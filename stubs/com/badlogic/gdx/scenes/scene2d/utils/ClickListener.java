// Stand-in for the engine's click listener (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Calls {@link #b()} once when a touch that went down on the listener's actor is released over
 * it (or near where it went down).
 */
public class ClickListener extends InputListener {
    private static final float TAP_SQUARE = 14f;

    private boolean pressed;
    private boolean cancelled;
    private int pressedPointer = -1;
    private float touchDownX = -1;
    private float touchDownY = -1;

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (pressed) {
            return false;
        }
        if (pointer == 0 && button != 0) {
            return false;
        }
        pressed = true;
        cancelled = false;
        pressedPointer = pointer;
        touchDownX = x;
        touchDownY = y;
        return true;
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        if (pointer != pressedPointer || cancelled) {
            return;
        }
        pressed = isOver(event.listenerActor, x, y);
        if (!pressed) {
            touchDownX = -1;
            touchDownY = -1;
        }
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (pointer != pressedPointer) {
            return;
        }
        // Unlike libGDX, which ignores a mouse release of a button other than the one listened
        // for, this stub lets any button's release count as a click.
        if (!cancelled && isOver(event.listenerActor, x, y)) {
            clicked();
        }
        pressed = false;
        pressedPointer = -1;
        cancelled = false;
    }

    /**
     * Unlike libGDX's clicked(event, x, y), this gets no event or position, and no tap count is
     * kept.
     */
    public void clicked() {
    }

    private boolean isOver(Actor actor, float x, float y) {
        Actor hit = actor.hit(x, y, true);
        if (hit == null || !hit.isDescendantOf(actor)) {
            return touchDownX != -1 && Math.abs(x - touchDownX) < TAP_SQUARE
                    && Math.abs(y - touchDownY) < TAP_SQUARE;
        }
        return true;
    }
}
