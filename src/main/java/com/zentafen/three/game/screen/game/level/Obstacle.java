package com.zentafen.three.game.screen.game.level;

/**
 * obstacle flags that can be set on a cell
 */
public enum Obstacle
{
    /**
     * The order is the bit position in the level file mask, so reordering changes how saved levels
     * load.
     */
    none,
    frozen,
    chains,
    time,
    block2,
    block1,
    verticalWall,
    horizontalWall
}
