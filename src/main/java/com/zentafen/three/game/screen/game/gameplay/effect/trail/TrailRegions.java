package com.zentafen.three.game.screen.game.gameplay.effect.trail;

/** Animations used by the trail effect. */
public final class TrailRegions {
	/** Drawn at the trail's origin on top of the beam. */
	public static com.badlogic.gdx.graphics.g2d.Animation horizontalTrail;
	/** Beam frames, rotated or clipped by {@link TrailActor}. */
	public static com.badlogic.gdx.graphics.g2d.Animation verticalTrail;
}
