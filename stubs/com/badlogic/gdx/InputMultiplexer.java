// Stand-in for the engine's input multiplexer (written from this game's callers).
package com.badlogic.gdx;

/** Hands each event to its processors in order until one handles it. */
public class InputMultiplexer implements InputProcessor {
    private final InputProcessor[] processors;

    /**
     * Unlike the engine's multiplexer, which lets processors be added and removed later, this one
     * keeps a fixed copy of the array given here.
     */
    public InputMultiplexer(InputProcessor... processors) {
        this.processors = processors.clone();
    }

    @Override
    public boolean keyDown(int keycode) {
        for (InputProcessor processor : processors) {
            if (processor.keyDown(keycode)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        for (InputProcessor processor : processors) {
            if (processor.keyUp(keycode)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor processor : processors) {
            if (processor.touchDown(screenX, screenY, pointer, button)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor processor : processors) {
            if (processor.touchUp(screenX, screenY, pointer, button)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        for (InputProcessor processor : processors) {
            if (processor.touchDragged(screenX, screenY, pointer)) {
                return true;
            }
        }
        return false;
    }
}
