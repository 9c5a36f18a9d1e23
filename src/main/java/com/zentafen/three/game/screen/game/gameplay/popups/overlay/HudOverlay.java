package com.zentafen.three.game.screen.game.gameplay.popups.overlay;

/**
 * Group type of the HUD's overlay slot; GameHud only declares the field and nothing fills it.
 */
public final class HudOverlay extends com.badlogic.gdx.scenes.scene2d.Group {
}
