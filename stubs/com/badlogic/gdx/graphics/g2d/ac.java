// Stand-in for the engine's region base type (written from this game's callers).
package com.badlogic.gdx.graphics.g2d;

/** Base of the texture regions; callers only hold regions under this type. */
public class ac {
}
