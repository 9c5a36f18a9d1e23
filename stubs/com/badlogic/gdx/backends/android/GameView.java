// Stand-in for the engine's Android game view (engine-internal; written from this game's callers). Draws nothing.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Graphics;

/** The view the game runs in: its size is the graphics size; its touches and keys go to the input. */
final class GameView extends View implements Graphics {
    private final AndroidInput input;
    /** seconds since the previous frame, set by the game loop */
    float delta;

    GameView(Context context, AndroidInput input) {
        super(context);
        this.input = input;
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    public float getDeltaTime() {
        return delta;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        input.onTouch(event);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return input.keyDown(keyCode);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return input.keyUp(keyCode);
    }
}
