// Stand-in for the engine's texture filter (written from this game's callers).
package com.badlogic.gdx.graphics;

public enum u {
    Linear
}
