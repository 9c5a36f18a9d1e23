// Stand-in for the engine's drawable (the game never names this type; written from its callers).
package com.badlogic.gdx.scenes.scene2d.utils;

/** Something an image shows; drawing is a stand-in, so only its natural size is kept. */
public interface Drawable {
    /** engine-internal: natural width */
    float getMinWidth();

    /** engine-internal: natural height */
    float getMinHeight();
}
