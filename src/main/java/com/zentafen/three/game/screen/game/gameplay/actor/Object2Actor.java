/*
 * Draws the "object2" region as a centred sprite, then a looping frame animation over it; unlike
 * the colored actors its region does not use the tile's color index.
 */
package com.zentafen.three.game.screen.game.gameplay.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.tile.TileRegions;

public class Object2Actor extends SpriteActor {

    public Object2Actor() {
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
        // update state time
        stateTime += com.badlogic.gdx.Gdx.graphics.getDeltaTime();

        // draw it
        super.draw(batch);
        // Spans x -7 to 67 and y 5 to 33 relative to the tile, drawn after the sprite so it sits
        // on top.
        drawRegion(batch, animation.getKeyFrame(stateTime), -7, 5, 74, 28);
    }

    /**
     * Must run before draw(), which reads the animation set here.
     */
    @Override
    public final void load() {
        // set the region
        setRegion(GameCore.getInstance().assetLoader.getAtlas("game").findRegion("object2"));

        // load animation
        animation = TileRegions.regionFrame;
    }
}
