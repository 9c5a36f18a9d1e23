// Stand-in for the engine's input listener (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d;

/**
 * Splits input events into touch and key callbacks. Touch positions are handed over in the
 * listener actor's own coordinates. A touch down answered true brings that pointer's drags and
 * release to this listener.
 */
public class InputListener implements EventListener {

    @Override
    public boolean a(Event e) {
        if (!(e instanceof InputEvent)) {
            return false;
        }
        InputEvent event = (InputEvent) e;
        switch (event.i) {
            case keyDown:
                return d(event.n);
            case keyUp:
                return false;
            default:
                break;
        }
        float[] point = {event.j, event.k};
        if (event.c != null) {
            event.c.stageToLocal(point);
        }
        switch (event.i) {
            case touchDown:
                return a(event, point[0], point[1], event.l, event.button);
            case touchUp:
                b(event, point[0], point[1], event.l, event.button);
                return true;
            case touchDragged:
                touchDragged(event, point[0], point[1], event.l);
                return true;
            default:
                return false;
        }
    }

    /** touchDown: true to take the touch (and get its drags and release) */
    public boolean a(InputEvent event, float x, float y, int pointer, int button) {
        return false;
    }

    /** touchUp */
    public void b(InputEvent event, float x, float y, int pointer, int button) {
    }

    /** engine-internal: touchDragged */
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
    }

    /** keyDown */
    public boolean d(int keycode) {
        return false;
    }
}
