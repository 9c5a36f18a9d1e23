// Stand-in for the engine's input event (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d;

/** A touch or key event, with its position in stage coordinates. */
public class InputEvent extends Event {
    /** engine-internal: the kinds of input event (the game switches on them) */
    public enum Type {
        touchDown, touchUp, touchDragged, keyDown, keyUp
    }

    /** the event type */
    public Type type;
    /** stage x */
    public float stageX;
    /** stage y */
    public float stageY;
    public int pointer;
    /** key code */
    public int keyCode;
    /** engine-internal: the mouse button */
    public int button;
}
