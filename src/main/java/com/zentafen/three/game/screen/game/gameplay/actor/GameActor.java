package com.zentafen.three.game.screen.game.gameplay.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Pool.Poolable;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;
import com.zentafen.three.game.screen.game.gameplay.util.DrawHelper;

/**
 * <strong>Game Actor</strong>
 *
 * <p>
 * The script behaviour of an object.
 * </p>
 */
public abstract class GameActor implements Poolable {

    /**
     * The tile this actor draws in; positions and sizes are relative to it, and it is null after
     * reset().
     */
    public Tile tile;

    public GameActor() {
    }

    /**
     * Reset hook for reuse; subclasses must call super so the tile reference is dropped.
     */
    @Override
    public void reset() {
        // nullify value
        tile = null;
    }

    /**
     * Draws this actor.
     *
     * @param batch
     *            the batch to draw with
     */
    public abstract void draw(Batch batch);

    /**
     * Draws a region with the specified position.
     *
     * @param batch the batch
     * @param region the region
     * @param x the horizontal position in the board
     * @param y the vertical position in the board
     * @param w the desired width
     * @param h the desired height
     */
    protected final void drawRegion(Batch batch, TextureRegion region, float x, float y, float w, float h) {
        // Coordinates are in tile units relative to the tile's origin, not screen pixels.
        DrawHelper.draw(batch, tile, region, x, y, w, h);
    }

    /**
     * Draws a rotated region with the specified position.
     *
     * @param batch the batch
     * @param region the region
     * @param x the horizontal position in the board
     * @param y the vertical position in the board
     * @param w the desired width
     * @param h the desired height
     * @param r the rotation in degrees
     */
    protected final void drawRegionRotated(Batch batch, TextureRegion region, float x, float y, float w, float h, float r) {
        DrawHelper.drawRotated(batch, tile, region, x, y, w, h, r);
    }

    /**
     * Must run after tile is set and before the first draw, since regions and animations
     * come from here.
     */
    public abstract void load();
}
