// Stand-in for the engine's stage (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.viewport.Viewport;
import java.util.ArrayList;

/**
 * A root group seen through a viewport. As an input processor it turns screen touches and keys
 * into events: a touch goes to the actor hit (or the root), and a listener that takes a touch down
 * also gets that pointer's drags and its release.
 */
public class Stage implements InputProcessor {
    /** the viewport */
    public Viewport viewport;
    /** the batch the stage draws with */
    public com.badlogic.gdx.graphics.g2d.Batch batch;
    /** the root group */
    public Group root;

    private final ArrayList<TouchFocus> touchFocuses = new ArrayList<TouchFocus>();

    public Stage(Viewport viewport, com.badlogic.gdx.graphics.g2d.Batch batch) {
        this.viewport = viewport;
        this.batch = batch;
        this.root = new Group();
        this.root.stageOfRoot = this;
        // Skipped when Gdx.graphics is null; libGDX's Stage calls viewport.update unconditionally.
        if (com.badlogic.gdx.Gdx.graphics != null) {
            viewport.update(com.badlogic.gdx.Gdx.graphics.getWidth(), com.badlogic.gdx.Gdx.graphics.getHeight(), true);
        }
    }

    /** every actor acts */
    public void act(float delta) {
        root.act(delta);
    }

    /** the root, between the batch's begin and end */
    public void draw() {
        if (!root.visible) {
            return;
        }
        // The camera is neither updated nor set as the batch's projection matrix here, unlike
        // libGDX's Stage.draw.
        batch.begin();
        root.draw(batch, 1f);
        batch.end();
    }

    /** addActor to the root */
    public void addActor(Actor actor) {
        root.addActor(actor);
    }

    /** addListener on the root */
    public void addListener(EventListener listener) {
        root.addListener(listener);
    }

    /** drops the actors, actions, listeners and touch focus (the batch is shared, not owned) */
    public void dispose() {
        touchFocuses.clear();
        root.clearActions();
        root.clearChildren();
        ((Actor) root).clearListeners();
    }

    /** engine-internal: the deepest touchable actor at a stage point, or null */
    public Actor hit(float stageX, float stageY, boolean touchable) {
        float[] point = {stageX, stageY};
        root.parentToLocal(point);
        return root.hit(point[0], point[1], touchable);
    }

    public void addTouchFocus(EventListener listener, Actor listenerActor, Actor target, int pointer, int button) {
        touchFocuses.add(new TouchFocus(listener, listenerActor, target, pointer, button));
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        InputEvent event = touchEvent(InputEvent.Type.touchDown, screenX, screenY, pointer, button);
        Actor target = hit(event.stageX, event.stageY, true);
        if (target == null) {
            if (root.touchable == Touchable.enabled) {
                root.fire(event);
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
            event.target = focus.target;
            event.listenerActor = focus.listenerActor;
            if (focus.listener.handle(event)) {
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
            event.target = focus.target;
            event.listenerActor = focus.listenerActor;
            if (focus.listener.handle(event)) {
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
        event.type = type;
        event.keyCode = keycode;
        // Keys always go to the root here; libGDX fires them at the keyboard focus actor when one
        // is set.
        root.fire(event);
        return event.handled;
    }

    private InputEvent touchEvent(InputEvent.Type type, int screenX, int screenY, int pointer, int button) {
        InputEvent event = new InputEvent();
        event.stage = this;
        event.type = type;
        event.stageX = viewport.toStageX(screenX);
        event.stageY = viewport.toStageY(screenY);
        event.pointer = pointer;
        event.button = button;
        return event;
    }

    /** A listener that took a touch down, with the pointer it follows. */
    private static final class TouchFocus {
        final EventListener listener;
        final Actor listenerActor;
        final Actor target;
        final int pointer;
        final int button;

        TouchFocus(EventListener listener, Actor listenerActor, Actor target, int pointer, int button) {
            this.listener = listener;
            this.listenerActor = listenerActor;
            this.target = target;
            this.pointer = pointer;
            this.button = button;
        }
    }
}
