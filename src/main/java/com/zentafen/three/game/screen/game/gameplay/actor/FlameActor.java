/*
 * Draws a flame tile as a centred sprite from the "flame" region at the tile's color index, with a
 * looping bomb animation over it; load() must run after the tile is set and before draw(), since
 * it fills both.
 */
package com.zentafen.three.game.screen.game.gameplay.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.tile.TileRegions;

public class FlameActor extends SpriteActor {

    public FlameActor() {
    }

    private com.badlogic.gdx.graphics.g2d.Animation animation;
    /**
     * Seconds summed from frame deltas; picks the animation key frame and goes back to 0 on
     * reset().
     */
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
     * The animation frame is drawn after the sprite so it sits on top, at (-6, -5) sized 72 by 71.
     */
    @Override
    public final void draw(Batch batch) {
        // do super
        super.draw(batch);

        // update the animation timer
        stateTime += com.badlogic.gdx.Gdx.graphics.getDeltaTime();

        // draw animation
        drawRegion(batch, animation.getKeyFrame(stateTime), -6, -5, 72, 71);
    }

    /**
     * Takes the place of SpriteActor's gem lookup; setRegion() stores the flame region and centres
     * it using the tile size.
     */
    @Override
    public final void load() {
        // do load logic
        setRegion(GameCore.getInstance().assetLoader.getAtlas("game").findRegion("flame", tile.colorIndex));

        // obtain animation
        animation = TileRegions.regionBomb;
    }
}
