// Stand-in for the engine's scene2d group (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.SnapshotArray;

/**
 * An actor holding child actors. Children act and draw in the order of {@code children}; a child
 * may remove itself (or others) while the group acts or draws.
 */
public class Group extends Actor {
    public final SnapshotArray<Actor> children = new SnapshotArray<Actor>();
    /** draw the children through a transform matrix (drawing is a stand-in: only kept) */
    public boolean transform = true;

    /** act: the group's own actions, then every child still in the group */
    @Override
    public void act(float delta) {
        super.act(delta);
        Actor[] snapshot = children.toArray(Actor.class);
        for (Actor child : snapshot) {
            // A child removed earlier this frame is skipped here; libGDX acts every child in the
            // frame's snapshot.
            if (child.parent == this) {
                child.act(delta);
            }
        }
    }

    /** draw: the children */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        drawChildren(batch, parentAlpha);
    }

    /** every visible child, in order, with this group's alpha applied */
    public void drawChildren(Batch batch, float parentAlpha) {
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
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && this.touchable == Touchable.disabled) {
            return null;
        }
        if (!visible) {
            return null;
        }
        float[] point = new float[2];
        for (int i = children.size - 1; i >= 0; i--) {
            Actor child = children.get(i);
            if (!(child instanceof Actor)) {
                continue;
            }
            point[0] = x;
            point[1] = y;
            child.parentToLocal(point);
            Actor hit = child.hit(point[0], point[1], touchable);
            if (hit != null) {
                return hit;
            }
        }
        return super.hit(x, y, touchable);
    }

    /** appended last; taken from its old parent first */
    public void addActor(Actor actor) {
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
        // Touch focus stays on the removed actor here; libGDX's removeActor unfocuses it.
        children.removeIndex(index);
        actor.parent = null;
        return true;
    }

    public void clearChildren() {
        Actor[] snapshot = children.toArray(Actor.class);
        for (Actor child : snapshot) {
            child.parent = null;
        }
        children.clear();
    }

    /** engine-internal: the stage this group is the root of, or null */
    public Stage stageOfRoot;

    /** engine-internal: the stage this group is the root of, or null */
    public Stage rootStage() {
        return stageOfRoot;
    }
}
