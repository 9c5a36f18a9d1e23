/*
 * Base for item tiles: load() sets a centred sprite from the "item" region at the tile's color
 * index; subclasses draw more over it.
 */
package com.zentafen.three.game.screen.game.gameplay.actor;

import com.zentafen.three.game.GameCore;

public abstract class ItemActor extends SpriteActor {

    public ItemActor() {
    }

    @Override
    public void load() {
        // do load logic
        setRegion(GameCore.getInstance().assetLoader.getAtlas("game").findRegion("item", tile.colorIndex));
    }
}
