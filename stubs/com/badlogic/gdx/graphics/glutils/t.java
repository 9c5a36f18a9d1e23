// Stand-in for the engine's shape type (written from this game's callers).
package com.badlogic.gdx.graphics.glutils;

public enum t {
    Filled
}
