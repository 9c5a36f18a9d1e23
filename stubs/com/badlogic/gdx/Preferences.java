// Stand-in for the engine's Preferences (written from this game's callers).
package com.badlogic.gdx;

/** Named key-value store; puts are kept until a() (flush) writes them. */
public interface Preferences {
    /** putString */
    Preferences putString(String key, String value);

    /** putBoolean */
    Preferences putBoolean(String key, boolean value);

    /** putInteger */
    Preferences putInteger(String key, int value);

    /** putLong */
    Preferences putLong(String key, long value);

    /** flush */
    void flush();

    /** getBoolean, false when absent */
    boolean getBoolean(String key);

    /** getBoolean with a default */
    boolean getBoolean(String key, boolean defValue);

    /** getInteger */
    int getInteger(String key, int defValue);

    /** getLong */
    long getLong(String key, long defValue);
}
