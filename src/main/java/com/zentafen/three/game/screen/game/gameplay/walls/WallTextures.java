package com.zentafen.three.game.screen.game.gameplay.walls;

import com.badlogic.gdx.graphics.g2d.ah;

public final class WallTextures {

    /**
     * Shared regions that WallGrid draws; they must be set before the grid draws.
     */
    public static ah verticalWall;
    public static ah horizontalWall;
}
