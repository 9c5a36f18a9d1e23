// Stand-in for the engine's scene2d event (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d;


/** An event travelling through the actors. */
public class Event {
    /** the target: the actor the event was fired at */
    public Actor target;
    /** the actor whose listener is being notified */
    public Actor listenerActor;

    /** engine-internal: the stage the event came from */
    public Stage stage;
    /** engine-internal: a listener handled the event */
    public boolean handled;
}
