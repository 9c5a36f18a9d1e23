// Stand-in for the engine's stage (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.viewport.Viewport;
import java.util.ArrayList;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.e;

/**
 * A root group seen through a viewport. As an input processor it turns screen touches and keys
 * into events: a touch goes to the actor hit (or the root), and a listener that takes a touch down
 * also gets that pointer's drags and its release.
 */
public class Stage implements InputProcessor {
    /** the viewport */
    public Viewport b_3;
    /** the batch the stage draws with */
    public com.badlogic.gdx.graphics.g2d.Batch c_3;
    /** the root group */
    public e d_3;

    private final ArrayList<TouchFocus> touchFocuses = new ArrayList<TouchFocus>();

    public Stage(Viewport viewport, com.badlogic.gdx.graphics.g2d.Batch batch) {
        this.b_3 = viewport;
        this.c_3 = batch;
        this.d_3 = new e();
        this.d_3.stageOfRoot = this;
        if (com.badlogic.gdx.Gdx.b != null) {
            viewport.a(com.badlogic.gdx.Gdx.b.a(), com.badlogic.gdx.Gdx.b.b(), true);
        }
    }

    /** act: every actor acts */
    public void a(float delta) {
        d_3.a(delta);
    }

    /** draw: the root, between the batch's begin and end */
    public void a() {
        if (!d_3.visible) {
            return;
        }
        c_3.a();
        d_3.draw(c_3, 1f);
        c_3.c();
    }

    /** addActor to the root */
    public void a(Actor actor) {
        d_3.b(actor);
    }

    /** addListener on the root */
    public void a(EventListener listener) {
        d_3.a(listener);
    }

    /** dispose: drops the actors, actions, listeners and touch focus (the batch is shared, not owned) */
    public void b() {
        touchFocuses.clear();
        d_3.c();
        d_3.d();
        ((b_2) d_3).clearListeners();
    }

    /** engine-internal: the deepest touchable actor at a stage point, or null */
    public b_2 hit(float stageX, float stageY, boolean touchable) {
        float[] point = {stageX, stageY};
        d_3.parentToLocal(point);
        return d_3.a(point[0], point[1], touchable);
    }

    public void addTouchFocus(EventListener listener, b_2 listenerActor, b_2 target, int pointer, int button) {
        touchFocuses.add(new TouchFocus(listener, listenerActor, target, pointer, button));
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        InputEvent event = touchEvent(InputEvent.Type.touchDown, screenX, screenY, pointer, button);
        b_2 target = hit(event.j, event.k, true);
        if (target == null) {
            if (d_3.touchable$6af6016b == Touchable.a) {
                d_3.fire(event);
            }
        } else {
            target.fire(event);
        }
        return event.handled;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if (touchFocuses.isEmpty()) {
            return false;
        }
        InputEvent event = touchEvent(InputEvent.Type.touchDragged, screenX, screenY, pointer, 0);
        for (TouchFocus focus : touchFocuses.toArray(new TouchFocus[0])) {
            if (focus.pointer != pointer || !touchFocuses.contains(focus)) {
                continue;
            }
            event.b = focus.target;
            event.c = focus.listenerActor;
            if (focus.listener.a(event)) {
                event.handled = true;
            }
        }
        return event.handled;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (touchFocuses.isEmpty()) {
            return false;
        }
        InputEvent event = touchEvent(InputEvent.Type.touchUp, screenX, screenY, pointer, button);
        for (TouchFocus focus : touchFocuses.toArray(new TouchFocus[0])) {
            if (focus.pointer != pointer || focus.button != button) {
                continue;
            }
            if (!touchFocuses.remove(focus)) {
                continue;
            }
            event.b = focus.target;
            event.c = focus.listenerActor;
            if (focus.listener.a(event)) {
                event.handled = true;
            }
        }
        return event.handled;
    }

    @Override
    public boolean keyDown(int keycode) {
        return keyEvent(InputEvent.Type.keyDown, keycode);
    }

    @Override
    public boolean keyUp(int keycode) {
        return keyEvent(InputEvent.Type.keyUp, keycode);
    }

    private boolean keyEvent(InputEvent.Type type, int keycode) {
        InputEvent event = new InputEvent();
        event.stage = this;
        event.i = type;
        event.n = keycode;
        d_3.fire(event);
        return event.handled;
    }

    private InputEvent touchEvent(InputEvent.Type type, int screenX, int screenY, int pointer, int button) {
        InputEvent event = new InputEvent();
        event.stage = this;
        event.i = type;
        event.j = b_3.toStageX(screenX);
        event.k = b_3.toStageY(screenY);
        event.l = pointer;
        event.button = button;
        return event;
    }

    /** A listener that took a touch down, with the pointer it follows. */
    private static final class TouchFocus {
        final EventListener listener;
        final b_2 listenerActor;
        final b_2 target;
        final int pointer;
        final int button;

        TouchFocus(EventListener listener, b_2 listenerActor, b_2 target, int pointer, int button) {
            this.listener = listener;
            this.listenerActor = listenerActor;
            this.target = target;
            this.pointer = pointer;
            this.button = button;
        }
    }
}
