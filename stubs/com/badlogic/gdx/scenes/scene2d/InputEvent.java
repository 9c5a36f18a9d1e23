// Stand-in for the engine's input event (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d;

/** A touch or key event, with its position in stage coordinates. */
public class InputEvent extends Event {
    /** engine-internal: the kinds of input event (the game switches on them) */
    public enum Type {
        touchDown, touchUp, touchDragged, keyDown, keyUp
    }

    /** the event type */
    public Type i;
    /** stage x */
    public float j;
    /** stage y */
    public float k;
    /** pointer */
    public int l;
    /** key code */
    public int n;
    /** engine-internal: the mouse button */
    public int button;
}
