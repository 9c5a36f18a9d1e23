package com.zentafen.three.game.screen.game.gameplay.edges;

import com.badlogic.gdx.graphics.g2d.ah;

/**
 * Textures of the board's outline, drawn by BorderRenderer.
 */
public final class EdgeTextures {

    /**
     * Set from outside this class; BorderRenderer reads them while drawing, so they must be
     * assigned before the first draw.
     */
    public static ah borderOutTopLeft;
    public static ah borderOutTopRight;
    public static ah borderOutBottomLeft;
    public static ah borderOutBottomRight;

    public static ah borderTopLeft;
    public static ah borderBottomLeft;
    public static ah borderBottomRight;
    public static ah borderTop;

    public static ah borderBottom;
    public static ah borderLeft;
    public static ah borderRight;
    public static ah borderTopRight;

}
