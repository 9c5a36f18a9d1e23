// Stand-in for the engine's Android input (engine-internal; written from this game's callers).
package com.badlogic.gdx.backends.android;

import android.view.MotionEvent;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

/** Hands the game view's touches and keys to the input processor as they come. */
final class AndroidInput implements Input {
    private InputProcessor processor;
    private int x;
    private int y;
    private int pointersDown;

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    @Override
    public boolean isTouched() {
        return pointersDown > 0;
    }

    /**
     * Calls the processor straight away, whereas the engine's Android input queues touch events
     * and hands them over on the render thread.
     */
    void onTouch(MotionEvent event) {
        int action = event.getActionMasked();
        int index = event.getActionIndex();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                int pointer = event.getPointerId(index);
                int touchX = (int) event.getX(index);
                int touchY = (int) event.getY(index);
                pointersDown++;
                remember(pointer, touchX, touchY);
                if (processor != null) {
                    processor.touchDown(touchX, touchY, pointer, 0);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    int pointer = event.getPointerId(i);
                    int touchX = (int) event.getX(i);
                    int touchY = (int) event.getY(i);
                    remember(pointer, touchX, touchY);
                    if (processor != null) {
                        processor.touchDragged(touchX, touchY, pointer);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL: {
                int pointer = event.getPointerId(index);
                int touchX = (int) event.getX(index);
                int touchY = (int) event.getY(index);
                pointersDown = action == MotionEvent.ACTION_POINTER_UP ? Math.max(0, pointersDown - 1) : 0;
                remember(pointer, touchX, touchY);
                if (processor != null) {
                    processor.touchUp(touchX, touchY, pointer, 0);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Only pointer 0 is kept, the one the engine's getX() and getY() report; the engine also
     * tracks each other pointer's position.
     */
    private void remember(int pointer, int touchX, int touchY) {
        if (pointer == 0) {
            x = touchX;
            y = touchY;
        }
    }

    boolean keyDown(int keyCode) {
        return processor != null && processor.keyDown(keyCode);
    }

    boolean keyUp(int keyCode) {
        return processor != null && processor.keyUp(keyCode);
    }
}
