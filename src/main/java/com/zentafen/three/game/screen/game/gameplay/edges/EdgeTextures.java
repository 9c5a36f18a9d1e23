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
    public static ah endpointLeft;
    public static ah endpointBottom;
    public static ah endpointTopRight;
    public static ah junctionAll;

    public static ah cornerOuterTopRight;
    public static ah cornerInnerBottomRight;
    public static ah cornerOuterBottomLeft;
    public static ah cornerInnerTopLeft;

    public static ah wallHorizontalUp;
    public static ah wallVerticalRight;
    public static ah wallHorizontalDown;
    public static ah junctionVertical;

}
