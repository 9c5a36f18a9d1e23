// Stand-in for the engine's Preferences (written from this game's callers).
package com.badlogic.gdx;

/** Named key-value store; puts are kept until a() (flush) writes them. */
public interface Preferences {
    /** putString */
    Preferences a(String key, String value);

    /** putBoolean */
    Preferences a(String key, boolean value);

    /** putInteger */
    Preferences a(String key, int value);

    /** putLong */
    Preferences a(String key, long value);

    /** flush */
    void a();

    /** getBoolean, false when absent */
    boolean a(String key);

    /** getBoolean with a default */
    boolean b(String key, boolean defValue);

    /** getInteger */
    int b(String key, int defValue);

    /** getLong */
    long b(String key, long defValue);
}
