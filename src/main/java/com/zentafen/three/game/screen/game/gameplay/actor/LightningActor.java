/*
 * Draws a lightning tile as a centred sprite from the "lightning" region at the tile's color
 * index, with a looping color animation strip across it; load() must run before draw().
 */
package com.zentafen.three.game.screen.game.gameplay.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.tile.TileRegions;

public class LightningActor extends SpriteActor {

    public LightningActor() {
    }

    private com.badlogic.gdx.graphics.g2d.Animation animation;
    private float stateTime;

    @Override
    public final void reset() {
        // do super
        super.reset();

        // clear values
        animation = null;
        stateTime = 0;
    }

    @Override
    public final void draw(Batch batch) {
        // do super
        super.draw(batch);

        // update animation
        stateTime += com.badlogic.gdx.Gdx.graphics.getDeltaTime();

        // draw the animation
        if (tile.kind == 3) {
            // When tile.kind is 3 the same 60 by 26 strip at (0, 17) is turned 90 degrees; any
            // other kind draws it flat.
            drawRegionRotated(batch, animation.getKeyFrame(stateTime), 0, 17, 60, 26, 90f);
        } else {
            drawRegion(batch, animation.getKeyFrame(stateTime), 0, 17, 60, 26);
        }
    }

    /**
     * Must run before draw(), which reads the animation set here without a null check.
     */
    @Override
    public final void load() {
        // do load logic
        setRegion(GameCore.getInstance().assetLoader.getAtlas("game").findRegion("lightning", tile.colorIndex));

        // load animation
        animation = TileRegions.regionColor;
    }
}
