// Stand-in for the engine's Preferences (written from this game's callers).
package com.badlogic.gdx;

/** Named key-value store; puts are kept until flush() writes them. */
public interface Preferences {
    Preferences putString(String key, String value);

    Preferences putBoolean(String key, boolean value);

    Preferences putInteger(String key, int value);

    Preferences putLong(String key, long value);

    void flush();

    /** getBoolean, false when absent */
    boolean getBoolean(String key);

    /** getBoolean with a default */
    boolean getBoolean(String key, boolean defValue);

    int getInteger(String key, int defValue);

    long getLong(String key, long defValue);
}
