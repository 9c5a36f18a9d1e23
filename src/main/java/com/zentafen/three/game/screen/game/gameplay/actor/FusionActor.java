/*
 * Shows a tile as one static sprite: the "fusion" region at the tile's color index, centred by
 * SpriteActor.
 */
package com.zentafen.three.game.screen.game.gameplay.actor;

import com.zentafen.three.game.GameCore;

public class FusionActor extends SpriteActor {

    public FusionActor() {
    }

    @Override
    public final void load() {
        // do load logic
        setRegion(GameCore.getInstance().assetLoader.getAtlas("game").findRegion("fusion", tile.colorIndex));
    }
}
