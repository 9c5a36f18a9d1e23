/*
 * Shared wall regions read by WallGrid.draw; assign both before it draws.
 */
package com.zentafen.three.game.screen.game.gameplay.walls;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class WallTextures {

    public static TextureRegion verticalWall;
    public static TextureRegion horizontalWall;
}
