/*
 * Static slots for outline regions that BorderRenderer.draw reads directly; nothing in this class
 * assigns them, so they are null until set.
 */
package com.zentafen.three.game.screen.game.gameplay.edges;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Textures of the board's outline, drawn by BorderRenderer.
 */
public final class EdgeTextures {

    /**
     * Drawn where three of the four cells around a corner are inactive.
     */
    public static TextureRegion borderOutTopLeft;
    public static TextureRegion borderOutTopRight;
    public static TextureRegion borderOutBottomLeft;
    public static TextureRegion borderOutBottomRight;

    /**
     * Drawn at corners touching one inactive cell or a diagonal pair; borderTopRight belongs to
     * this set as well.
     */
    public static TextureRegion borderTopLeft;
    public static TextureRegion borderBottomLeft;
    public static TextureRegion borderBottomRight;
    public static TextureRegion borderTop;

    public static TextureRegion borderBottom;
    public static TextureRegion borderLeft;
    public static TextureRegion borderRight;
    public static TextureRegion borderTopRight;

}
