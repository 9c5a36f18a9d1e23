package com.zentafen.three.game.screen.game.gameplay.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.tile.TileRegions;

public class Object1Actor extends SpriteActor {

    public Object1Actor() {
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

    /**
     * Time advances before the sprite is drawn, unlike the other actors, with the same result
     * within a frame.
     */
    @Override
    public final void draw(Batch batch) {
        // update state time
        stateTime += com.badlogic.gdx.Gdx.graphics.getDeltaTime();

        // draw it
        super.draw(batch);
        // The requirement to call load() first applies here too; after reset() the animation is null.
        drawRegion(batch, animation.getKeyFrame(stateTime), -7, 5, 74, 28);
    }

    @Override
    public final void load() {
        // set the region
        setRegion(GameCore.getInstance().assetLoader.getAtlas("game").findRegion("object1"));

        // load animation
        animation = TileRegions.regionSpark;
    }
}
