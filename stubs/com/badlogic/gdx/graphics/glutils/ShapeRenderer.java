// Stand-in for the engine's ShapeRenderer under its real name (written from this game's callers).
package com.badlogic.gdx.graphics.glutils;

/** The same shape renderer, made under its real name. */
public class ShapeRenderer extends s {

    public ShapeRenderer() {
    }
}
