/*
 * Static glow animations; EdgeGlow samples both by its elapsed time.
 */
package com.zentafen.three.game.screen.game.gameplay.effects.glow;

import com.badlogic.gdx.graphics.g2d.Animation;

public final class GlowAssets {
    public static Animation glowStart;
    public static Animation glowEnd;
}
