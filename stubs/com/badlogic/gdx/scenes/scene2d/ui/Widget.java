// Stand-in for the engine's widget layer (the game never names this type; written from its callers).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** An actor with a preferred size. */
public abstract class Widget extends Actor {

    /** preferred width */
    public abstract float c_();

    /** preferred height */
    public abstract float getPrefHeight();

    /** validate: a widget has nothing to lay out */
    public void f_() {
    }
}
