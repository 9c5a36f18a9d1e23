// Stand-in for the engine's GL interface (the game never names it; written from this game's callers). Draws nothing.
package com.badlogic.gdx;

public interface GL20 {
    void glClear(int mask);

    void glClearColor(float red, float green, float blue, float alpha);

    void glEnable(int cap);

    void glDisable(int cap);

    void glBlendFunc(int sfactor, int dfactor);
}
