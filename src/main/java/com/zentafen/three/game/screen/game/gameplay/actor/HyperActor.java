/*
 * Draws a hyper tile: two effect regions that pulse in alpha and scale and spin in opposite
 * directions, then the 60 by 60 hyper region on top. It extends GameActor directly, so its regions
 * all come from load() and nothing is centred by setRegion().
 */
package com.zentafen.three.game.screen.game.gameplay.actor;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.util.DrawHelper;

/**
 * <strong>Hyper Actor</strong>
 *
 * <p>
 * The script behaviour of a hyper object.
 * </p>
 */
public class HyperActor extends GameActor {

    private TextureRegion hyperRegion;
    private TextureRegion fx1Region;
    private TextureRegion fx2Region;
    /**
     * Seconds summed from frame deltas; drives all four waves and both rotations in draw().
     */
    private float time;

    public HyperActor() {
    }

    @Override
    public final void reset() {
        // nullify values
        super.reset();

        // clear values
        hyperRegion = null;
        fx1Region = null;
        fx2Region = null;
        time = 0;
    }

    @Override
    public final void draw(Batch batch) {
        // update time
        time += com.badlogic.gdx.Gdx.graphics.getDeltaTime();

        // Alpha waves: sqrt(sin + 1) * .5 runs from 0 to about 0.707 (sin = 1 gives sqrt(2) * .5);
        // the S values stay in -1..1 and drive scale.
        float fx1A = (float) (Math.sqrt(MathUtils.sin(time * 2f) + 1) * .5f);
        float fx1S = MathUtils.sin(time * 1.5f);
        float fx2A = (float) (Math.sqrt(MathUtils.cos(time * 2.5f) + 1) * .5f);
        float fx2S = MathUtils.cos(time * 2.5f);

        // obtain batch color
        final com.badlogic.gdx.graphics.Color oldColor = batch.getColor();

        // draw fx1
        batch.setColor(oldColor.r, oldColor.g, oldColor.b, oldColor.a * (.6f + (fx1A * .4f)));
        // Scale .75 + (s + 1) / 4 spans 0.75 to 1.25 (s = 0 gives 1.0) and the alpha factor .6 to
        // about 0.88; the 71 by 106 box at (-5.5, -23) is centred on (30, 30), turning -43 degrees
        // per second.
        DrawHelper.drawScaledRotated(batch, tile, fx1Region, -5.5f, -23, 71, 106, .75f + (((fx1S + 1) * .5f) * .5f), -43f * time);

        // draw fx2
        batch.setColor(oldColor.r, oldColor.g, oldColor.b, oldColor.a * (.5f + (fx2A * .5f)));
        // Same footprint turned sideways, 106 by 71 at (-23, -5.5), also centred on (30, 30),
        // turning 32 degrees per second with alpha factor .5 to about 0.85.
        DrawHelper.drawScaledRotated(batch, tile, fx2Region, -23, -5.5f, 106, 71, .75f + (((fx2S + 1) * .5f) * .5f), 32f * time);

        // draw hyper
        batch.setColor(oldColor);
        // Drawn last so the hyper region covers both effects, unscaled and unrotated.
        drawRegion(batch, hyperRegion, 0, 0, 60, 60);
    }

    @Override
    public final void load() {
        // obtain atlas
        TextureAtlas atlas = GameCore.getInstance().assetLoader.getAtlas("game");

        // load regions
        hyperRegion = atlas.findRegion("hyper");
        fx1Region = atlas.findRegion("hyper_fx1");
        fx2Region = atlas.findRegion("hyper_fx2");
    }
}
