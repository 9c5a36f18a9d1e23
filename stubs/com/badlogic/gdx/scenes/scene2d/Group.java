// Stand-in for the engine's scene2d group, real-named (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.SnapshotArray;

/**
 * An actor holding child actors. Children act and draw in the order of {@code children}; a child
 * may remove itself (or others) while the group acts or draws.
 */
public class Group extends b_2 {
    public final SnapshotArray<Actor> children = new SnapshotArray<Actor>();
    /** draw the children through a transform matrix (drawing is a stand-in: only kept) */
    public boolean transform = true;

    /** act: the group's own actions, then every child still in the group */
    @Override
    public void a(float delta) {
        super.a(delta);
        Actor[] snapshot = children.toArray(Actor.class);
        for (Actor child : snapshot) {
            if (child.parent == this) {
                child.a(delta);
            }
        }
    }

    /** draw: the children */
    @Override
    public void a(Batch batch, float parentAlpha) {
        b(batch, parentAlpha);
    }

    /** drawChildren: every visible child, in order, with this group's alpha applied */
    public void b(Batch batch, float parentAlpha) {
        parentAlpha *= color.a;
        Actor[] snapshot = children.toArray(Actor.class);
        for (Actor child : snapshot) {
            if (child.visible && child.parent == this) {
                child.draw(batch, parentAlpha);
            }
        }
    }

    /** hit: the front-most child hit, else the group itself */
    @Override
    public b_2 a(float x, float y, boolean touchable) {
        if (touchable && touchable$6af6016b == Touchable.disabled) {
            return null;
        }
        if (!visible) {
            return null;
        }
        float[] point = new float[2];
        for (int i = children.size - 1; i >= 0; i--) {
            Actor child = children.get(i);
            if (!(child instanceof b_2)) {
                continue;
            }
            point[0] = x;
            point[1] = y;
            child.parentToLocal(point);
            b_2 hit = ((b_2) child).a(point[0], point[1], touchable);
            if (hit != null) {
                return hit;
            }
        }
        return super.a(x, y, touchable);
    }

    /** addActor: appended last; taken from its old parent first */
    public void b(Actor actor) {
        if (actor.parent != null) {
            if (actor.parent == this) {
                return;
            }
            actor.parent.removeActor(actor);
        }
        children.add(actor);
        actor.parent = this;
    }

    /** engine-internal: removeActor */
    public boolean removeActor(Actor actor) {
        int index = children.indexOf(actor, true);
        if (index == -1) {
            return false;
        }
        children.removeIndex(index);
        actor.parent = null;
        return true;
    }

    /** clearChildren */
    public void d() {
        Actor[] snapshot = children.toArray(Actor.class);
        for (Actor child : snapshot) {
            child.parent = null;
        }
        children.clear();
    }
}
