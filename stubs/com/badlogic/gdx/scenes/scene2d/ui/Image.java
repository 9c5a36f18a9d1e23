// Stand-in for the engine's image widget (written from this game's callers).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Scaling;

/**
 * Shows a drawable (scaling and alignment are set but not used: nothing is drawn). Created from a region,
 * nine-patch or texture, it takes their natural size. Drawing is a stand-in: nothing is drawn.
 */
public class Image extends Widget {
    /** alignment of the drawable in the image (center 1, top 2, bottom 4, left 8, right 16) */
    public int align = 1;
    /** the drawable shown */
    public Drawable drawable;

    public Image() {
    }

    public Image(TextureRegion region) {
        this(new TextureRegionDrawable(region));
    }

    /**
     * A nine-patch gives size 0 here, while the engine uses its total width and height.
     */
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
        setDrawable(drawable);
        setSize(c_(), getPrefHeight());
    }

    /** nothing is drawn, so the scaling is not kept */
    public void setScaling(Scaling scaling) {
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public float c_() {
        return drawable == null ? 0 : drawable.getMinWidth();
    }

    @Override
    public float getPrefHeight() {
        return drawable == null ? 0 : drawable.getMinHeight();
    }
}
