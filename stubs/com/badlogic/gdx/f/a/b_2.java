// Stand-in for the engine's scene2d actor under its short name (written from this game's callers).
package com.badlogic.gdx.f.a;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import java.util.ArrayList;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/** An actor that can be hit by touches and has event listeners. */
public class b_2 extends Actor {
    private final ArrayList<EventListener> listeners = new ArrayList<EventListener>(0);
    private final ArrayList<EventListener> captureListeners = new ArrayList<EventListener>(0);

    /**
     * hit: this actor when the local point lies inside its bounds, it is visible and (when asked)
     * it is touchable; otherwise null.
     */
    public b_2 a(float x, float y, boolean touchable) {
        if (touchable && touchable$6af6016b != Touchable.enabled) {
            return null;
        }
        if (!visible) {
            return null;
        }
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    /** addListener */
    public void a(EventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** engine-internal: addCaptureListener */
    protected void addCaptureListener(EventListener listener) {
        if (!captureListeners.contains(listener)) {
            captureListeners.add(listener);
        }
    }

    /** engine-internal: removes all listeners */
    public void clearListeners() {
        listeners.clear();
        captureListeners.clear();
    }

    /**
     * engine-internal: fires the event at this actor: capture listeners from the root down to this
     * actor, then this actor's listeners and its ascendants' up to the root.
     */
    public void fire(Event event) {
        event.target = this;
        ArrayList<b_2> ascendants = new ArrayList<b_2>();
        for (Group parent = this.parent; parent != null; parent = parent.parent) {
            ascendants.add(parent);
        }
        for (int i = ascendants.size() - 1; i >= 0; i--) {
            ascendants.get(i).notifyListeners(event, true);
        }
        notifyListeners(event, true);
        notifyListeners(event, false);
        for (int i = 0, n = ascendants.size(); i < n; i++) {
            ascendants.get(i).notifyListeners(event, false);
        }
    }

    /** engine-internal: hands the event to every listener of this actor */
    void notifyListeners(Event event, boolean capture) {
        ArrayList<EventListener> list = capture ? captureListeners : listeners;
        if (list.isEmpty()) {
            return;
        }
        event.listenerActor = this;
        EventListener[] snapshot = list.toArray(new EventListener[0]);
        for (EventListener listener : snapshot) {
            if (listener.handle(event)) {
                event.handled = true;
                if (event instanceof InputEvent && ((InputEvent) event).type == InputEvent.Type.touchDown && event.stage != null) {
                    InputEvent touch = (InputEvent) event;
                    event.stage.addTouchFocus(listener, this, event.target, touch.pointer, touch.button);
                }
            }
        }
    }
}
