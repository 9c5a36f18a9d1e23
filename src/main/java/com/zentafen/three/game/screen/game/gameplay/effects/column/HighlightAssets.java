/*
 * Static holder for one explosion animation; null until assigned.
 */
package com.zentafen.three.game.screen.game.gameplay.effects.column;

import com.badlogic.gdx.graphics.g2d.Animation;

public final class HighlightAssets {
    public static Animation explosion;
}
