// Stand-in for the engine's touchability modes (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d;

/** How an actor takes touches (the type of an actor's touchable field). */
public final class Touchable {
    /** the actor and its children can be hit */
    public static final int enabled = 0;
    /** neither the actor nor its children can be hit */
    public static final int disabled = 1;
    /** only the children can be hit */
    public static final int childrenOnly = 2;

    private Touchable() {
    }
}
