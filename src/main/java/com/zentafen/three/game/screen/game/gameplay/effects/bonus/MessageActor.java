package com.zentafen.three.game.screen.game.gameplay.effects.bonus;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Pool.Poolable;
import com.zentafen.three.game.screen.game.gameplay.widgets.AtlasImage;

/**
 * Pooled image actor; reset drops the texture region so a recycled instance does not keep drawing
 * the previous one.
 */
public class MessageActor extends AtlasImage implements Poolable {
        /**
         * Whether the particle repeats; the clock bonus shows it once and its action removes it.
         */
        public boolean looping;

        MessageActor () {
        }

        /**
         * Starts showing the particle. The image has no frames of its own, so there is nothing to
         * rewind.
         */
        public final void start () {
        }

        @Override
        public final void reset () {
            setRegion(null);
        }

        @Override
        public final void draw (Batch batch, float parentAlpha) {
            // Applies the shared color before the parent draw so the image is tinted with it.
            setColor(Color.WHITE);
            super.draw(batch, parentAlpha);
        }
    }
