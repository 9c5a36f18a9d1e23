// Stand-in for the engine's sequence action (written from this game's callers).
package com.badlogic.gdx.f.a.a;

/**
 * Acts its actions one after another: when one is done, the next one starts with the next frame.
 * An empty sequence is done at once.
 */
public class q extends j {
    private int index;

    @Override
    public boolean a(float delta) {
        if (index >= actions.size) {
            return true;
        }
        if (actions.get(index).act(delta)) {
            if (actor == null) {
                return true;
            }
            index++;
            if (index >= actions.size) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void b() {
        super.b();
        index = 0;
    }
}
