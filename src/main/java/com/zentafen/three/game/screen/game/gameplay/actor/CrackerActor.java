package com.zentafen.three.game.screen.game.gameplay.actor;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.tile.TileRegions;

public class CrackerActor extends ItemActor {

    public CrackerActor() {
    }

    private TextureRegion crackerRegion;
    /**
     * Animation shared from TileRegions; reset only drops the reference.
     */
    private com.badlogic.gdx.graphics.g2d.Animation animation;
    private float stateTime;

    @Override
    public final void reset() {
        // do super
        super.reset();

        // clear values
        crackerRegion = null;
        animation = null;
        stateTime = 0;
    }

    /**
     * The animation time grows only while the actor is drawn, so a paused draw also pauses the
     * animation.
     */
    @Override
    public final void draw(Batch batch) {
        // do draw logic
        super.draw(batch);

        // update animation
        stateTime += com.badlogic.gdx.Gdx.graphics.getDeltaTime();

        // draw cracker region and animation
        drawRegion(batch, crackerRegion, 1, 17, 50, 26);
        // Requires load() to have run first; after reset() the animation is null and this throws.
        drawRegion(batch, animation.getKeyFrame(stateTime), -5, 20, 15, 15);
    }

    @Override
    public final void load() {
        // do load logic
        super.load();

        // obtain atlas
        TextureAtlas atlas = GameCore.getInstance().assetLoader.getAtlas("game");

        // obtain region
        crackerRegion = atlas.findRegion("cracker");

        // load animation
        animation = TileRegions.regionStripe;
    }

}
