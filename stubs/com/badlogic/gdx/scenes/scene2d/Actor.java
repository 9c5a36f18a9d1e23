// Stand-in for the engine's scene2d actor (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;
import java.util.ArrayList;

/**
 * A node of the scene graph: position, size, origin, scale, rotation, colour and its actions.
 */
public class Actor {
    public float x;
    public float y;
    public float width;
    public float height;
    public float originX;
    public float originY;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float rotation;
    public final Color color = new Color(1f, 1f, 1f, 1f);
    public boolean visible = true;
    public int touchable = Touchable.enabled;
    public String name;
    public Group parent;
    public final Array<Action> actions = new Array<Action>(0);

    /** runs the actor's actions; an action that finishes is removed and detached */
    public void act(float delta) {
        Array<Action> actions = this.actions;
        for (int i = 0; i < actions.size; i++) {
            Action action = actions.get(i);
            if (action.runAct(delta) && i < actions.size) {
                Action current = actions.get(i);
                int index = current == action ? i : actions.indexOf(action, true);
                if (index != -1) {
                    actions.removeIndex(index);
                    action.setActor(null);
                    i--;
                }
            }
        }
    }

    /** an actor draws nothing of its own */
    public void draw(Batch batch, float parentAlpha) {
    }

    public void addAction(Action action) {
        action.setActor(this);
        actions.add(action);
    }

    /** engine-internal: removeAction */
    public void removeAction(Action action) {
        if (action != null && actions.removeValue(action, true)) {
            action.setActor(null);
        }
    }

    public void clearActions() {
        for (int i = actions.size - 1; i >= 0; i--) {
            actions.get(i).setActor(null);
        }
        actions.clear();
    }

    /** remove from the parent */
    public boolean remove() {
        if (parent != null) {
            return parent.removeActor(this);
        }
        return false;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setBounds(float x, float y, float width, float height) {
        setPosition(x, y);
        setSize(width, height);
    }

    /** setPosition by alignment (center 1, top 2, bottom 4, left 8, right 16) */
    public void setPosition(float x, float y, int align) {
        if ((align & 16) != 0) {
            x -= width;
        } else if ((align & 8) == 0) {
            x -= width / 2;
        }
        if ((align & 2) != 0) {
            y -= height;
        } else if ((align & 4) == 0) {
            y -= height / 2;
        }
        setPosition(x, y);
    }

    public void moveBy(float dx, float dy) {
        if (dx != 0 || dy != 0) {
            setPosition(x + dx, y + dy);
        }
    }

    public void setX(float x) {
        setPosition(x, y);
    }

    public void setY(float y) {
        setPosition(x, y);
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setWidth(float width) {
        setSize(width, height);
    }

    public void setHeight(float height) {
        setSize(width, height);
    }

    public void setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    /** setOrigin to the centre */
    public void h() {
        setOrigin(width / 2, height / 2);
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /** setScale, both axes */
    public void setScale(float scale) {
        setScale(scale, scale);
    }

    public void setRotation(float degrees) {
        rotation = degrees;
    }

    public void rotateBy(float degrees) {
        rotation += degrees;
    }

    /** sets the colour's alpha */
    public void i(float alpha) {
        color.set(color.r, color.g, color.b, alpha);
    }

    /** setColor (copies) */
    public void setColor(com.badlogic.gdx.graphics.Color color) {
        this.color.set(color);
    }

    public float getTop() {
        return y + height;
    }

    public float getRight() {
        return x + width;
    }

    /** engine-internal: true when this actor is the given actor or lies below it */
    public boolean isDescendantOf(Actor actor) {
        Actor parent = this;
        while (parent != null) {
            if (parent == actor) {
                return true;
            }
            parent = parent.parent;
        }
        return false;
    }

    /** engine-internal: turns a point of the parent's space into this actor's space (in place) */
    public void parentToLocal(float[] point) {
        float px = point[0];
        float py = point[1];
        if (rotation == 0) {
            if (scaleX == 1 && scaleY == 1) {
                point[0] = px - x;
                point[1] = py - y;
            } else {
                point[0] = (px - x - originX) / scaleX + originX;
                point[1] = (py - y - originY) / scaleY + originY;
            }
        } else {
            double radians = Math.toRadians(rotation);
            float cos = (float) Math.cos(radians);
            float sin = (float) Math.sin(radians);
            float tox = px - x - originX;
            float toy = py - y - originY;
            point[0] = (tox * cos + toy * sin) / scaleX + originX;
            point[1] = (tox * -sin + toy * cos) / scaleY + originY;
        }
    }

    /** engine-internal: turns a stage point into this actor's space (in place) */
    public void stageToLocal(float[] point) {
        if (parent != null) {
            parent.stageToLocal(point);
        }
        parentToLocal(point);
    }

    private final ArrayList<EventListener> listeners = new ArrayList<EventListener>(0);
    private final ArrayList<EventListener> captureListeners = new ArrayList<EventListener>(0);

    /**
     * hit: this actor when the local point lies inside its bounds, it is visible and (when asked)
     * it is touchable; otherwise null.
     */
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && this.touchable != Touchable.enabled) {
            return null;
        }
        if (!visible) {
            return null;
        }
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    public void addListener(EventListener listener) {
        // A null listener is accepted here and duplicates are found with equals; libGDX rejects
        // null and compares by identity.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** engine-internal: addCaptureListener */
    public void addCaptureListener(EventListener listener) {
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
        ArrayList<Actor> ascendants = new ArrayList<Actor>();
        for (Group parent = this.parent; parent != null; parent = parent.parent) {
            ascendants.add(parent);
        }
        // No stop or cancel check: every capture and bubble listener on the path runs, where
        // libGDX halts once the event is stopped.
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
