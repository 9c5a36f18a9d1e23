// Stand-in for the engine's scene2d actor, real-named (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;

/**
 * A node of the scene graph: position, size, origin, scale, rotation, colour and its actions.
 * The x position is kept under two names, {@code x} and {@code x_2}; every setter updates both.
 */
public class Actor {
    public float x;
    public float x_2;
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
    public int touchable$6af6016b = Touchable.enabled;
    public String name;
    public Group parent;
    public final Array<Action> actions = new Array<Action>(0);

    /** act: runs the actor's actions; an action that finishes is removed and detached */
    public void a(float delta) {
        Array<Action> actions = this.actions;
        for (int i = 0; i < actions.size; i++) {
            Action action = actions.get(i);
            if (action.act(delta) && i < actions.size) {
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

    /** draw (real name): routes to the short-named draw */
    public void draw(Batch batch, float parentAlpha) {
        a((Batch) batch, parentAlpha);
    }

    /** draw: an actor draws nothing of its own */
    public void a(Batch batch, float parentAlpha) {
    }

    /** addAction */
    public void a(Action action) {
        action.setActor(this);
        actions.add(action);
    }

    /** addAction (real name) */
    public void addAction(Action action) {
        a(action);
    }

    /** engine-internal: removeAction */
    public void removeAction(Action action) {
        if (action != null && actions.removeValue(action, true)) {
            action.setActor(null);
        }
    }

    /** clearActions */
    public void c() {
        for (int i = actions.size - 1; i >= 0; i--) {
            actions.get(i).setActor(null);
        }
        actions.clear();
    }

    /** remove from the parent */
    public boolean b() {
        if (parent != null) {
            return parent.removeActor(this);
        }
        return false;
    }

    /** setPosition */
    public void a(float x, float y) {
        this.x = x;
        this.x_2 = x;
        this.y = y;
    }

    /** setBounds */
    public void a(float x, float y, float width, float height) {
        a(x, y);
        c(width, height);
    }

    /** setPosition by alignment (center 1, top 2, bottom 4, left 8, right 16) */
    public void a(float x, float y, int align) {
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
        a(x, y);
    }

    /** moveBy */
    public void b(float dx, float dy) {
        if (dx != 0 || dy != 0) {
            a(x + dx, y + dy);
        }
    }

    /** setX */
    public void b(float x) {
        a(x, y);
    }

    /** setY */
    public void c(float y) {
        a(x, y);
    }

    /** setSize */
    public void c(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** setWidth */
    public void d(float width) {
        c(width, height);
    }

    /** setHeight */
    public void e(float height) {
        c(width, height);
    }

    /** setOrigin */
    public void d(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    /** setOrigin to the centre */
    public void h() {
        d(width / 2, height / 2);
    }

    /** setScale */
    public void e(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /** setScale, both axes */
    public void f(float scale) {
        e(scale, scale);
    }

    /** setScale (real name), both axes */
    public void setScale(float scale) {
        e(scale, scale);
    }

    /** setRotation */
    public void g(float degrees) {
        rotation = degrees;
    }

    /** rotateBy */
    public void h(float degrees) {
        rotation += degrees;
    }

    /** sets the colour's alpha */
    public void i(float alpha) {
        color.set(color.r, color.g, color.b, alpha);
    }

    /** setColor (copies) */
    public void a(com.badlogic.gdx.graphics.Color color) {
        this.color.set(color);
    }

    /** getTop */
    public float e() {
        return y + height;
    }

    /** getRight */
    public float f() {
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
}
