package com.zentafen.three.game.screen.game.gameplay.effect.trail;

import com.badlogic.gdx.utils.Pools;
import com.zentafen.three.game.screen.game.gameplay.board.Board;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;

/**
 * Spawns a short-lived line trail at a point on the board. Used when two
 * special pieces are combined.
 */
public final class MoveEffects {

	/** Inset subtracted when computing the clip heights of the two halves. */
	private static final float BEAM_CLIP = 0.0F;

	/** Spawns a trail at absolute stage coordinates. */
	public static void spawnMoveEffect(float stageX, float stageY, boolean rotate) {
		// The trail is obtained from the shared pool, so every field set below must be reset here;
		// a recycled trail keeps its old clips.
		TrailActor trail = Pools.obtain(TrailActor.class);
		trail.setX(stageX);
		trail.setY(stageY);
		trail.rotated = rotate;
		if (!rotate) {
			// Clips measure from the origin to the top (480) and bottom (0) of the stage; stageY
			// 300 gives topClip 180 and bottomClip 300.
			trail.topClip = Math.round(480.0F - stageY - BEAM_CLIP);
			trail.bottomClip = Math.round(stageY - BEAM_CLIP);
		}
		trail.elapsed = 0.0F;
		// Slot 1 sits below the score popups, which go in slot 3.
		GameplayStage.getInstance().addToSlot(trail, 1);
	}

	/** Spawns a trail at a board cell. */
	public static void spawnMoveEffectAtCell(int column, int row, boolean rotate) {
		spawnMoveEffect(Board.cellCenterX(column), Board.cellCenterY(row), rotate);
	}
}
