// Stand-in for the engine's JSON writer types (written from this game's callers).
package com.badlogic.gdx.utils;

public class JsonWriter {

    /** How JSON text is written. */
    public enum OutputType {
        /** standard JSON: every name and string quoted */
        json
    }
}
