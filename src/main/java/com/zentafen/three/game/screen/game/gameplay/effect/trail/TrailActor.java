package com.zentafen.three.game.screen.game.gameplay.effect.trail;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Pools;
import com.zentafen.three.game.screen.game.gameplay.util.DrawHelper;

/**
 * Pooled trail effect: a beam drawn either as two copies rotated by +90 and
 * -90 degrees or as two clipped halves (one upward, one rotated 180 degrees),
 * plus a region at the origin. Removes and frees itself after 0.55 s.
 */
public class TrailActor extends Actor {

	/** Seconds since spawn; selects the animation frames. */
	float elapsed;
	/** Height of the lower half, in pixels. */
	int bottomClip;
	/** Height of the upper half, in pixels. */
	int topClip;
	/** When true the beam is drawn as two copies rotated by +90 and -90 degrees. */
	boolean rotated;

	private final TextureRegion scratchRegion = new TextureRegion();

	// ---- lifetime ----------------------------------------------------------

	@Override
	public final void act(float delta) {
		super.act(delta);
		elapsed += delta;
		// After 0.55 s the trail leaves the stage and goes back to the pool, so no reference to it
		// may be kept past that.
		if (elapsed > 0.55F) {
			remove();
			Pools.free(this);
		}
	}

	/**
	 * Draws the beam (rotated copies or clipped halves), then the origin
	 * region on top.
	 */
	@Override
	public final void draw(Batch batch, float parentAlpha) {
		float x = this.x;
		float y = this.y;

		// ---- beam ----
		TextureRegion vertical = TrailRegions.verticalTrail.getKeyFrame(elapsed);
		// Frame sizes are read every draw because frames of one animation can differ in size.
		int regionW = vertical.regionWidth;
		int regionH = vertical.regionHeight;
		// Half the width to the left centers the beam on x; the same amount is passed as the
		// rotation origin so both rotations pivot on the actor's position.
		float offsetX = -regionW / 2.0F;
		if (rotated) {
			// two copies rotated by +90 and -90 degrees
			batch.draw(vertical,
					x + offsetX, y + 0.0F,
					-offsetX, 0.0F,
					regionW, regionH,
					1.0F, 1.0F,
					90.0F);
			batch.draw(vertical,
					x + offsetX, y + 0.0F,
					-offsetX, 0.0F,
					regionW, regionH,
					1.0F, 1.0F,
					-90.0F);
		} else {
			// clipped upper half + upside-down copy below the origin
			int topSrc = Math.min(topClip, regionH);
			// The top topSrc rows of the frame are taken, capped at the frame height, so a clip
			// taller than the frame draws the whole frame.
			scratchRegion.setRegion(vertical, 0, regionH - topSrc, regionW, topSrc);
			batch.draw(scratchRegion, x + offsetX, 0.0F + y, regionW, topSrc);

			int botSrc = Math.min(bottomClip, regionH);
			scratchRegion.setRegion(vertical, 0, regionH - botSrc, regionW, botSrc);
			// Rotated 180 degrees about the origin, the lower copy extends downward by botSrc
			// pixels.
			batch.draw(scratchRegion,
					x + offsetX, y + 0.0F,
					-offsetX, 0.0F,
					regionW, botSrc,
					1.0F, 1.0F,
					180.0F);
			// The scratch region is reused every frame; clearing its texture keeps it from holding
			// the last beam texture while pooled.
			scratchRegion.texture = null; // drop the texture reference
		}

		// ---- origin region ----
		DrawHelper.drawRegion(batch, TrailRegions.horizontalTrail.getKeyFrame(elapsed), x, y);
	}
}
