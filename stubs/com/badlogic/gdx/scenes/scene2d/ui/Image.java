// Stand-in for the engine's image widget (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.g2d.ac;
import com.badlogic.gdx.graphics.g2d.ah;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Scaling;

/**
 * Shows a drawable (scaling and alignment are set but not used: nothing is drawn). Created from a region,
 * nine-patch or texture, it takes their natural size. Drawing is a stand-in: nothing is drawn.
 */
public class Image extends Widget {
    /** alignment of the drawable in the image (center 1, top 2, bottom 4, left 8, right 16) */
    public int a = 1;
    /** the drawable shown */
    public Drawable b;

    public Image() {
    }

    public Image(ac region) {
        this(new TextureRegionDrawable(region instanceof ah ? (ah) region : null));
    }

    public Image(final NinePatch ninePatch) {
        this(new Drawable() {
            @Override
            public float getMinWidth() {
                return 0;
            }

            @Override
            public float getMinHeight() {
                return 0;
            }
        });
    }

    public Image(final Texture texture) {
        this(new Drawable() {
            @Override
            public float getMinWidth() {
                return texture.getWidth();
            }

            @Override
            public float getMinHeight() {
                return texture.getHeight();
            }
        });
    }

    private Image(Drawable drawable) {
        a(drawable);
        c(c_(), l());
    }

    /** setScaling: nothing is drawn, so the scaling is not kept */
    public void a(Scaling scaling) {
    }

    /** setDrawable */
    public void a(Drawable drawable) {
        this.b = drawable;
    }

    @Override
    public float c_() {
        return b == null ? 0 : b.getMinWidth();
    }

    @Override
    public float l() {
        return b == null ? 0 : b.getMinHeight();
    }
}
