package com.zentafen.three.game.screen.game.gameplay.actor;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.zentafen.three.game.GameCore;

/**
 * <strong>Sprite Actor</strong>
 *
 * <p>
 * The script behaviour of a sprite object.
 * </p>
 */
public class SpriteActor extends GameActor {

    private TextureRegion region;
    private float width;
    private float height;
    private float drawX;
    private float drawY;

    public SpriteActor() {
    }

    @Override
    public void reset() {
        // nullify values
        super.reset();

        // clear values
        region = null;
    }

    /**
     * Requires a non-null region. The region is centred in the tile, e.g. a 40-wide region in a
     * 60-wide tile is drawn at x = 10.
     */
    protected final void setRegion(TextureRegion region) {
        this.region = region;

        // obtain width and height
        width = region.regionWidth;
        height = region.regionHeight;

        // compute draw positions
        drawX = (tile.width - width) / 2f;
        drawY = (tile.height - height) / 2f;
    }

    @Override
    public void draw(Batch batch) {
        // draw it
        drawRegion(batch, region, drawX, drawY, width, height);
    }

    /**
     * Loads the gem region for the tile's colour and centres it.
     */
    @Override
    public void load() {
        // obtain atlas
        TextureAtlas atlas = GameCore.getInstance().assetLoader.getAtlas("game");

        // obtain region
        region = atlas.findRegion("gem", tile.colorIndex);
        setRegion(region);
    }
}
