// Stand-in for the engine's scaling modes (written from this game's callers).
package com.badlogic.gdx.utils;

import com.badlogic.gdx.math.Vector2;

/** How a source size is scaled into a target size. */
public enum Scaling {
    fit, fill, fillX, fillY, stretch;

    /** engine-internal: the scaled size of a source of size (sw, sh) in a target of size (tw, th) */
    public Vector2 apply(float sw, float sh, float tw, float th) {
        // This makes a new vector each call, where libGDX reuses one shared vector.
        Vector2 size = new Vector2();
        float scale;
        switch (this) {
            case fit:
                scale = th / tw > sh / sw ? tw / sw : th / sh;
                size.x = sw * scale;
                size.y = sh * scale;
                break;
            case fill:
                scale = th / tw > sh / sw ? th / sh : tw / sw;
                size.x = sw * scale;
                size.y = sh * scale;
                break;
            case fillX:
                scale = tw / sw;
                size.x = sw * scale;
                size.y = sh * scale;
                break;
            case fillY:
                scale = th / sh;
                size.x = sw * scale;
                size.y = sh * scale;
                break;
            default:
                size.x = tw;
                size.y = th;
        }
        return size;
    }
}
