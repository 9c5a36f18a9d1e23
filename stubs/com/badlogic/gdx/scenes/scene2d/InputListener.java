// Stand-in for the engine's input listener (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d;

/**
 * Splits input events into touch and key callbacks. Touch positions are handed over in the
 * listener actor's own coordinates. A touch down answered true brings that pointer's drags and
 * release to this listener.
 */
public class InputListener implements EventListener {

    @Override
    public boolean handle(Event e) {
        if (!(e instanceof InputEvent)) {
            return false;
        }
        InputEvent event = (InputEvent) e;
        switch (event.type) {
            case keyDown:
                return keyDown(event.keyCode);
            case keyUp:
                // keyUp is dropped here; libGDX's InputListener hands it to keyUp(event, keycode).
                return false;
            default:
                break;
        }
        float[] point = {event.stageX, event.stageY};
        if (event.listenerActor != null) {
            event.listenerActor.stageToLocal(point);
        }
        switch (event.type) {
            case touchDown:
                return touchDown(event, point[0], point[1], event.pointer, event.button);
            case touchUp:
                touchUp(event, point[0], point[1], event.pointer, event.button);
                return true;
            case touchDragged:
                touchDragged(event, point[0], point[1], event.pointer);
                return true;
            default:
                return false;
        }
    }

    /** true to take the touch (and get its drags and release) */
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return false;
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    }

    /** engine-internal: touchDragged */
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
    }

    public boolean keyDown(int keycode) {
        return false;
    }
}
