// Stand-in for the engine's GL (engine-internal; written from this game's callers). Draws nothing.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.GL20;

/**
 * Every call does nothing here, unlike real GL.
 */
final class NoGL implements GL20 {
    @Override
    public void glClear(int mask) {
    }

    @Override
    public void glClearColor(float red, float green, float blue, float alpha) {
    }

    @Override
    public void glEnable(int cap) {
    }

    @Override
    public void glDisable(int cap) {
    }

    @Override
    public void glBlendFunc(int sfactor, int dfactor) {
    }
}
