// Stand-in for the engine's Android preferences (engine-internal; written from this game's callers).
package com.badlogic.gdx.backends.android;

import android.content.SharedPreferences;

import com.badlogic.gdx.Preferences;

/** Handed on to Android's SharedPreferences; puts are written on flush. */
final class AndroidPreferences implements Preferences {
    private final SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    AndroidPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = sharedPreferences.edit();
        }
        return editor;
    }

    @Override
    public Preferences putString(String key, String value) {
        edit().putString(key, value);
        return this;
    }

    @Override
    public Preferences putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
        return this;
    }

    @Override
    public Preferences putInteger(String key, int value) {
        edit().putInt(key, value);
        return this;
    }

    @Override
    public Preferences putLong(String key, long value) {
        edit().putLong(key, value);
        return this;
    }

    @Override
    public void flush() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }

    @Override
    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    @Override
    public int getInteger(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return sharedPreferences.getLong(key, defValue);
    }
}
