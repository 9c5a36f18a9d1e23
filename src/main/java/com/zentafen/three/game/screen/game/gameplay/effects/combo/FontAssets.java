/*
 * Static combo-label regions: digit images indexed by digit value, and a separator.
 */
package com.zentafen.three.game.screen.game.gameplay.effects.combo;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public final class FontAssets {
    public static Array digitRegions;
    public static TextureRegion separatorRegion;
}
