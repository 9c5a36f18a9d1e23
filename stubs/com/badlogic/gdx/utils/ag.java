// Stand-in for the engine's JSON output types (written from this game's callers).
package com.badlogic.gdx.utils;

/** How JSON text is written. */
public enum ag {
    /** standard JSON: every name and string quoted */
    json
}
