/*
 * Animates a player swap with a pooled controller. swap first offers the pair to Tile.tryCombine;
 * otherwise it flags both tiles, raises the first in drawing order, starts 0.3 s moves toward each
 * other's cells and exchanges the cells at once. When the first tile's move ends, finishAction and
 * then SwapTimeoutAction run to keep the swap or send the tiles back. finish, complete and restore
 * each return the controller to the pool, nulling its tile fields.
 */
package com.zentafen.three.game.screen.game.gameplay.board2;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.zentafen.three.game.screen.game.gameplay.board.Cell;
import com.zentafen.three.game.screen.game.gameplay.assets.SoundEffects;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;

// Pooled animation of a swap between two tiles; unless the swap is kept, the tiles are swapped back.
public class SwapController implements Pool.Poolable
{
	Tile firstTile;
	Tile secondTile;
	/**
	 * When true, a swap that makes no match is kept and the turn ends with true.
	 */
	boolean swapperUsed;
	Action firstAction;
	Action secondAction;
	/**
	 * Built once per controller and reused on every pooled use; reset leaves them in place.
	 */
	private final Action returnAction;
	final Action swapAction;
	private final Action finishAction;

	public SwapController()
	{
		this.returnAction = new SwapTimeoutAction(this);
		this.swapAction = new FlowTickAction(this);
		this.finishAction = new FlowRefreshAction(this);
	}

	static Action createSwapAction(final Cell cell, final boolean first) {
		// Both moves take 0.3 s; the first tile grows to 1.11 and the second shrinks to 0.9 over
		// 0.15 s, then both scale back to 1 over the last 0.15 s.
		float scale = first ? 1.11f : 0.9f;
		return Actions.parallel(Actions.moveTo(cell.x, cell.y, 0.3f, Interpolation.smooth), Actions.scaleTo(scale, scale, 0.15f, Interpolation.pow2Out), Actions.delay(0.15f, Actions.scaleTo(1.0f, 1.0f, 0.15f, Interpolation.pow2In)));
	}

	private static void resetTile(Tile that) {
		that.setMoving(false);
		that.setFalling(false);
		that.animation = null;
		// A tile without a cell keeps its current x and y.
		if (that.cell != null) {
			// The tile is put back on its cell's coordinates.
			that.setX(that.cell.x);
			that.setY(that.cell.y);
		}
		that.setScale(1.0f);
	}

	public static void swap(Tile tileA, Tile tileB, boolean swapperUsed)
	{
		// When tryCombine returns true no animation runs and the turn ends straight away with false.
		if (!Tile.tryCombine(tileA, tileB)) {
			SwapController controller = Pools.obtain(SwapController.class);
			controller.firstTile = tileA;
			controller.secondTile = tileB;
			controller.swapperUsed = swapperUsed;
			controller.markTile(controller.firstTile);
			controller.markTile(controller.secondTile);
			// Move the first tile to the top of its parent's drawing order.
			Actor actor = controller.firstTile;
			Group parent = actor.parent;
			if (parent != null) {
				Array children = parent.children;
				if (children.size != 1) {
					// min is always children.size - 1, the last index; a Group draws children in
					// array order, so the last one draws over its siblings.
					int min = Math.min(Integer.MAX_VALUE, children.size - 1);
					if (min != children.indexOf(actor, true) && children.removeValue(actor, true)) {
						children.insert(min, actor);
					}
				}
			}
			// Only the first tile carries the follow-up actions, so the outcome is decided once,
			// after its move.
			controller.firstAction = Actions.sequence(createSwapAction(controller.secondTile.cell, true), controller.finishAction, controller.returnAction);
			controller.secondAction = createSwapAction(controller.firstTile.cell, false);
			controller.firstTile.addAction(controller.firstAction);
			controller.secondTile.addAction(controller.secondAction);
			// Called after both actions have read their target cells, so each move keeps the other
			// tile's original position.
			controller.applyPositions();
		} else {
			GameplayStage.getInstance().onTurnEnd(false);
		}
	}

	static void stopFalling(SwapController controller) {
		controller.firstTile.setFalling(false);
		controller.secondTile.setFalling(false);
	}

	void finish(boolean freeMove)
	{
		// Tiles are unlocked before Pools.free, because reset nulls firstTile and secondTile.
		unlockTile(this.firstTile);
		unlockTile(this.secondTile);
		Pools.free(this);
		GameplayStage.getInstance().onTurnEnd(freeMove);
	}

	static void lockTile(Tile that) {
		that.setMoving(false);
		that.setFalling(true);
	}

	final void applyPositions() {
		Cell cellA = this.firstTile.cell;
		Cell cellB = this.secondTile.cell;
		cellA.setPiece(this.secondTile);
		cellB.setPiece(this.firstTile);
	}

	/**
	 * complete calls this for both tiles, so sound 58 plays twice.
	 */
	static void clearTile(Tile that) {
		that.setFalling(false);
		that.animation = null;
		SoundEffects.playSound(58);
	}

	static void complete(SwapController controller) {
		clearTile(controller.firstTile);
		clearTile(controller.secondTile);
		Pools.free(controller);
	}

	private void markTile(Tile that) {
		that.setMoving(true);
		that.setFalling(true);
		that.animation = this;
	}

	private static void unlockTile(Tile that) {
		that.setMoving(false);
		that.animation = null;
	}

	/**
	 * Pools.free calls this on every release; the three action fields survive it.
	 */
	@Override
	public final void reset() {
		this.firstTile = null;
		this.secondTile = null;
		this.firstAction = null;
		this.secondAction = null;
		this.swapperUsed = false;
	}

	public final void restore() {
		resetTile(this.firstTile);
		resetTile(this.secondTile);
		// Removing the pending actions stops the swap animation and its follow-up steps before the
		// controller is freed.
		this.firstTile.removeAction(this.firstAction);
		this.secondTile.removeAction(this.secondAction);
		Pools.free(this);
	}
}
