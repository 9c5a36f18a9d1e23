package com.zentafen.three.game.screen.game.gameplay.actor;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.zentafen.three.game.GameCore;

public class ClockActor extends ItemActor {

    public ClockActor() {
    }

    private TextureRegion hourHand;
    private TextureRegion minuteHand;
    /**
     * The value set here is overwritten with 0 when reset() resets the actor.
     */
    private float time = MathUtils.random(24f);

    /**
     * Reset for reuse; region fields must be loaded again before the next draw.
     */
    @Override
    public final void reset() {
        // do super
        super.reset();

        // clear values
        hourHand = null;
        minuteHand = null;
        time = 0;
    }

    @Override
    public final void draw(Batch batch) {
        // do draw logic
        super.draw(batch);

        // update timer
        time += com.badlogic.gdx.Gdx.graphics.getDeltaTime();
        // Both hands use elapsed seconds: the hour hand turns once every 24 s, the minute hand
        // once every 2 s.
        float hourAngle = time % 24;
        float minuteAngle = time % 2;
        hourAngle /= 24;
        minuteAngle /= 2;
        hourAngle *= 360;
        minuteAngle *= 360;

        // make final hour and minute angle
        hourAngle -= hourAngle % 6;
        minuteAngle -= minuteAngle % 6;

        // draw hands
        drawRegionRotated(batch, hourHand, 25, 24, 10, 31, -hourAngle);
        drawRegionRotated(batch, minuteHand, 25, 28.5f, 10, 31, -minuteAngle);
    }

    @Override
    public final void load() {
        // do load logic
        super.load();

        // obtain atlas
        TextureAtlas atlas = GameCore.getInstance().assetLoader.getAtlas("game");

        // load regions
        hourHand = atlas.findRegion("clock_hour");
        minuteHand = atlas.findRegion("clock_minute", tile.colorIndex);
    }
}
