// Stand-in for the engine's scaling viewport (written from this game's callers).
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Scaling;

/** The game's 480x800 world, scaled into the screen by a scaling mode and centred. */
public class ScalingViewport extends Viewport {
    private final Scaling scaling;

    public ScalingViewport(Scaling scaling) {
        this.scaling = scaling;
        // This size is fixed here; libGDX takes it as arguments.
        worldWidth = 480;
        worldHeight = 800;
    }

    @Override
    public void update(int width, int height, boolean centerCamera) {
        Vector2 size = scaling.apply(worldWidth, worldHeight, width, height);
        int w = Math.round(size.x);
        int h = Math.round(size.y);
        setScreenBounds((width - w) / 2, (height - h) / 2, w, h, height);
    }
}
