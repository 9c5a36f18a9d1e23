// Stand-in for the engine's screen-sized viewport (written from this game's callers).
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;

/** One world unit per pixel: the world is as large as the screen. */
public class ScreenViewport extends Viewport {

    /**
     * The camera is ignored, unlike libGDX.
     */
    public ScreenViewport(OrthographicCamera camera) {
    }

    @Override
    public void update(int width, int height, boolean centerCamera) {
        worldWidth = width;
        worldHeight = height;
        setScreenBounds(0, 0, width, height, height);
    }
}
