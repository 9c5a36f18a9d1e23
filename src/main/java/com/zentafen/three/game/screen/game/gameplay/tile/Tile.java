package com.zentafen.three.game.screen.game.gameplay.tile;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Pool.Poolable;
import com.badlogic.gdx.utils.Pools;
import com.zentafen.three.game.screen.game.gameplay.action.BoardUpdateAction;
import com.zentafen.three.game.screen.game.gameplay.action.HideAction;
import com.zentafen.three.game.screen.game.gameplay.board.Cell;
import com.zentafen.three.game.screen.game.gameplay.effects.LineHighlight;
import com.zentafen.three.game.screen.game.gameplay.effects.hyper.HyperEffectLauncher;
import com.zentafen.three.game.screen.game.gameplay.board2.MatchResolver;
import com.zentafen.three.game.screen.game.gameplay.board2.SwapController;
import com.zentafen.three.game.screen.game.gameplay.actor.GameActor;
import com.zentafen.three.game.screen.game.gameplay.assets.SoundEffects;

/**
 * A pooled piece on the board. Its {@link #kind} selects the renderer.
 *
 * <p>Once the tile is locked and no holds remain:
 * <ul>
 *   <li>{@code pendingAction == 0} — the tile leaves its cell and is freed</li>
 *   <li>otherwise — the tile takes kind {@code pendingAction} and its state is reset</li>
 * </ul>
 */
public class Tile extends Actor implements Poolable {

	/**
	 * Index into ScorePopup colors and fragment sets; forced to 7 for kind 4 and special pieces.
	 */
	public int colorIndex;
	/** Piece kind; 0 after reset. */
	public int kind;
	/**
	 * Null while the tile is not on the board; getColumn, getRow and getBoard report that as -1 or null.
	 */
	public Cell cell;
	public SwapController animation;
	public MatchResolver match;
	/** Seconds since the last state reset or deselection. */
	public float hitTimer;
	/**
	 * Holds taken by lock and released by unlock; the pending kind is applied or the tile freed
	 * only once this drops to zero or below while flag 8 is set.
	 */
	private int lockCount;

	private GameActor behavior;

	/**
	 * 0 frees the tile on unlock; any other value becomes the new kind. The 0.3 s hide after a
	 * combination carries -1.
	 */
	public int pendingAction;
	/** Bit flags: 1 falling, 2 moving, 4 selected, 8 locked, 16 highlighted, 32 triggered. */
	private int flags;

	/**
	 * Every tile is 60 by 60; tryCombine adds 30 to reach a tile's center.
	 */
	public Tile() {
		setSize(60.0F, 60.0F);
		h();
	}

	/** Column of the tile's cell, or -1 without one. */
	public final int getColumn() {
		return this.cell == null ? -1 : this.cell.column;
	}

	/** Row of the tile's cell, or -1 without one. */
	public final int getRow() {
		return this.cell == null ? -1 : this.cell.row;
	}

	/**
	 * True only when every bit of mask is set, unlike hasFlag, which needs any one.
	 */
	public final boolean hasAllFlags(int mask) {
		return (this.flags & mask) == mask;
	}

	/**
	 * Takes a hold now; the hold action runs after duration seconds.
	 */
	public final void lockFor(float duration) {
		this.lock();
		this.addHoldAction(duration);
	}

	public final void setFalling(boolean falling) {
		if (falling) {
			this.setFlag(1);
		} else {
			this.clearFlag(1);
		}
	}

	public final void setMoving(boolean moving) {
		if (moving) {
			this.setFlag(2);
		} else {
			this.clearFlag(2);
		}
	}

	/** Sets or clears the selected flag; clearing it also resets {@link #hitTimer}. */
	public final void setSelected(boolean selected) {
		if (selected) {
			this.setFlag(4);
		} else if (this.hasAllFlags(4)) {
			this.clearFlag(4);
			this.hitTimer = 0.0F;
		}
	}

	public final void setHighlighted(boolean v) {
		if (v) {
			this.setFlag(16);
		} else {
			this.clearFlag(16);
		}
	}

	/**
	 * Kind setter. Drops the rendering strategy so it is rebuilt for the new kind.
	 * Kind 4 and special kinds always use color index 7.
	 */
	public final void setKind(int newKind) {
		if (this.kind != newKind) {
			this.kind = newKind;
			// The renderer is rebuilt lazily at the next draw for the new kind.
			this.setBehavior(null);
		}

		// Checked even when the kind is unchanged, so color index 7 is reapplied every call.
		if (newKind == 4 || isSpecial()) {
			this.colorIndex = 7;
		}
	}

	/** Sets or clears flag 8; the pending kind is applied once it is set and no holds remain. */
	public final void setLocked(boolean locked) {
		if (locked) {
			this.setFlag(8);
		} else {
			this.clearFlag(8);
		}
	}

	/**
	 * Pool reset: detaches from the cell and the stage and clears all state, so a reused tile
	 * starts as kind 0 with no flags.
	 */
	@Override
	public final void reset() {
		this.colorIndex = 0;
		this.kind = 0;
		if (this.cell != null) {
			this.cell.setPiece(null);
		}

		this.remove();
		this.clearState();
	}

	@Override
	public final void act(float delta) {
		super.act(delta);
		this.hitTimer += delta;

		// Locked and no holds left: either free the tile or turn it into the pending kind.
		if (this.hasAllFlags(8) && this.lockCount <= 0) {
			if (this.pendingAction == 0) {
				// No pending kind: leave the cell and return to the pool.
				if (this.animation != null) this.animation.restore();
				this.remove();
				// Assumes a cell is still attached; a locked tile with no cell throws here.
				this.cell.setPiece(null);
				// Freeing last, after the cell is cleared, keeps the cell from pointing at a
				// pooled tile.
				Pools.free(this);
			} else {
				// Sound for the kind being created.
				switch (this.pendingAction) {
					case 1:
						SoundEffects.playSound(51);
						break;
					case 2:
					case 3:
						SoundEffects.playSound(50);
						break;
					case 4:
						SoundEffects.playSound(52);
						break;
				}

				// setKind before clearState matters: clearState drops the renderer and zeroes
				// pendingAction, so the order keeps the new kind.
				this.setKind(this.pendingAction);
				this.clearState();
			}
		}
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		// Renderer is created lazily here; any kind not listed, including 0, uses the plain sprite
		// renderer.
		if (this.behavior == null) {
			switch (this.kind) {
				case 1:
					this.setBehavior(com.zentafen.three.game.screen.game.gameplay.actor.FlameActor.class);
					break;
				case 2:
				case 3:
					this.setBehavior(com.zentafen.three.game.screen.game.gameplay.actor.LightningActor.class);
					break;
				case 4:
					this.setBehavior(com.zentafen.three.game.screen.game.gameplay.actor.HyperActor.class);
					break;
				case 8:
					this.setBehavior(com.zentafen.three.game.screen.game.gameplay.actor.ClockActor.class);
					break;
				case 9:
					this.setBehavior(com.zentafen.three.game.screen.game.gameplay.actor.CrackerActor.class);
					break;
				case 14:
					this.setBehavior(com.zentafen.three.game.screen.game.gameplay.actor.Object1Actor.class);
					break;
				case 15:
					this.setBehavior(com.zentafen.three.game.screen.game.gameplay.actor.Object2Actor.class);
					break;
				default:
					this.setBehavior(com.zentafen.three.game.screen.game.gameplay.actor.SpriteActor.class);
			}
		}

		// Tints with the actor color times parentAlpha, then restores the batch's color so
		// siblings are unaffected.
		float originalColor = batch.getColor().toFloatBits();
		com.badlogic.gdx.graphics.Color color = this.color;
		batch.setColor(color.r, color.g, color.b,
						color.a * parentAlpha);
		this.behavior.draw(batch);
		batch.setPackedColor(originalColor);
	}

	/**
	 * Replaces the renderer with a pooled instance of {@code type}, or removes it
	 * when {@code type} is null. Does nothing if the current renderer already has that type.
	 */
	public final void setBehavior(Class type) {
		// Comparing exact classes keeps an existing renderer when the type is unchanged, so
		// repeated calls do not churn the pool.
		if (this.behavior == null || this.behavior.getClass() != type) {
			if (this.behavior != null) {
				Pools.free(this.behavior);
			}

			if (type != null) {
				this.behavior = (GameActor)Pools.obtain(type);
				// Links the renderer back to this tile before load runs.
				this.behavior.tile = this;
				this.behavior.load();
			} else {
				this.behavior = null;
			}
		}
	}

	public final void setColorIndex(int newColorIndex) {
		this.colorIndex = newColorIndex;
		// Reloads so the renderer picks up the new color; with no renderer the next draw builds
		// one.
		if (this.behavior != null) {
			this.behavior.load();
		}
	}

	public final boolean isSpecial() {
		return this.kind == 14 || this.kind == 15;
	}

	public final com.zentafen.three.game.screen.game.gameplay.GameplayScreen getBoard() {
		return this.cell != null ? this.cell.board.game : null;
	}

	/** Adds a hold that delays applying the pending kind. */
	public final void lock() {
		++this.lockCount;
	}

	/** Runs a {@code BoardPauseAction} after {@code delay} seconds. */
	public final void addHoldAction(float delay) {
		this.addAction(delay, com.badlogic.gdx.scenes.scene2d.actions.Actions.action(com.zentafen.three.game.screen.game.gameplay.action.BoardPauseAction.class));
	}

	/** Releases one hold taken by {@link #lock}. */
	public final void unlock() {
		--this.lockCount;
	}

	/** Sets flag 32 once and passes this tile to {@code CellEffects.activate}. */
	public final void queueMatch() {
		// Flag 32 makes this one-shot; repeated calls do not activate the tile again.
		if (!this.hasAllFlags(32)) {
			this.setFlag(32);
			com.zentafen.three.game.screen.game.gameplay.effects.CellEffects.activate(this, null);
		}
	}

	/**
	 * Runs a {@link HideAction} carrying {@code pendingAction} after {@code holdDuration} seconds.
	 */
	public final void addDelayedAction(float holdDuration, int pendingAction) {
		HideAction action = com.badlogic.gdx.scenes.scene2d.actions.Actions.action(HideAction.class);
		action.cellIndex = pendingAction;
		this.addAction(holdDuration, action);
	}

	/**
	 * Runs {@code nextAction} after {@code holdDuration} seconds.
	 */
	public final void addAction(float holdDuration, com.badlogic.gdx.scenes.scene2d.Action nextAction) {
		this.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(holdDuration, nextAction));
	}

	/**
	 * Unless already triggered, of kind 0 or special: sets flag 32 and runs a
	 * {@link BoardUpdateAction} after {@code holdDuration} seconds. A non-null
	 * {@code partner} and this tile each get a hold.
	 */
	public final void scheduleActivation(float holdDuration, Tile partner) {
		// Plain kind 0 and special pieces are never scheduled, and a triggered tile is skipped.
		if (!this.hasAllFlags(32)
						&& this.kind != 0
						&& !this.isSpecial()) {
			this.setFlag(32);
			BoardUpdateAction action = com.badlogic.gdx.scenes.scene2d.actions.Actions.action(BoardUpdateAction.class);
			action.partner = partner;
			// Both holds pair with an unlock expected from the scheduled action; without a partner
			// no hold is taken.
			if (partner != null) {
				partner.lock();
				this.lock();
			}

			this.addAction(holdDuration, action);
		}
	}

	public final boolean isDroppable() {
		// Mask 15 covers falling, moving, selected and locked; any one of them blocks dropping.
		return !this.hasFlag(15);
	}

	public final boolean isFree() {
		// Mask 11 covers falling, moving and locked, but not selected.
		return !this.hasFlag(11);
	}

	/** Moves this tile into the overlay layer of the owning board, if any. */
	public final void moveToOverlayLayer() {
		com.zentafen.three.game.screen.game.gameplay.GameplayScreen board = this.getBoard();
		if (board != null) {
			board.boardGroup.overlayLayer.addActor(this);
		}
	}

	private boolean hasFlag(int mask) {
		return (this.flags & mask) != 0;
	}

	private void setFlag(int f) {
		this.flags |= f;
	}

	private void clearFlag(int f) {
		this.flags &= ~f;
	}

	/**
	 * Resets everything but kind and color, then clears actions; flags return to zero, so locked
	 * and triggered are cleared too.
	 */
	private void clearState() {
		this.flags = 0;
		this.hitTimer = 0.0F;
		if (this.animation != null) {
			this.animation.restore();
		}

		this.match = null;
		this.setBehavior(null);
		this.visible = true;
		this.setColor(com.badlogic.gdx.graphics.Color.WHITE);
		this.setScale(1.0F);
		this.pendingAction = 0;
		this.lockCount = 0;
		// Clears queued actions, so any pending hold or hide actions are dropped.
		this.clearActions();
	}

	public static Tile obtain() {
		return Pools.obtain(Tile.class);
	}

	public static boolean isValid(Tile tile) {
		return tile != null && tile.isFree();
	}

	/**
	 * True if the tile is non-null, has none of the bits of 11 set, is not kind 4 and not special.
	 */
	public static boolean isSwappable(Tile tile) {
		return tile != null
						&& (!tile.hasFlag(11)
						&& tile.kind != 4
						&& !tile.isSpecial());
	}

	/**
	 * Fires the combination effect of two special pieces.
	 * <p>
	 * A kind-4 piece launches the hyper effect against the other piece. Kind-1 and
	 * line pieces (kinds 2 and 3) combine into glows, trails and line highlights;
	 * both pieces are then locked and hidden after 0.3 s. Every combination shows
	 * a score popup between the two pieces.
	 *
	 * @param activater first piece of the pair
	 * @param trigger   second piece of the pair
	 * @return {@code true} if a combination fired
	 */
	public static boolean tryCombine(Tile activater, Tile trigger) {
		// Both pieces must be non-special and on the board; getColumn and getRow return -1 without a
		// cell, which the bounds checks below do not cover.
		boolean matched = false;

		if (!activater.isSpecial() && !trigger.isSpecial()) {
			if (activater.kind == 4) {
				HyperEffectLauncher.launch(activater, trigger, true);
				matched = true;
			} else if (trigger.kind == 4) {
				HyperEffectLauncher.launch(trigger, activater, true);
				matched = true;
			} else {
				if (activater.kind == 1) {
					if (trigger.kind == 1) {
						// Two kind-1 pieces: glow on each diagonal neighbour inside the board, then on the piece itself.
						int aColumn = activater.getColumn();
						int aRow = activater.getRow();

						// Board is 8 by 8; each diagonal neighbour is spawned only when it lies
						// inside, so a corner piece gets one glow.
						if (aColumn > 0 && aRow + 1 < 8) {
							com.zentafen.three.game.screen.game.gameplay.effects.glow.EdgeGlowSpawner.spawnEdgeGlowCell(aColumn - 1,
											aRow + 1,
											true,
											false,
											true,
											false);
						}
						if (aColumn + 1 < 8 && aRow + 1 < 8) {
							com.zentafen.three.game.screen.game.gameplay.effects.glow.EdgeGlowSpawner.spawnEdgeGlowCell(aColumn + 1,
											aRow + 1,
											false,
											true,
											true,
											false);
						}
						if (aColumn > 0 && aRow > 0) {
							com.zentafen.three.game.screen.game.gameplay.effects.glow.EdgeGlowSpawner.spawnEdgeGlowCell(aColumn - 1,
											aRow - 1,
											true,
											false,
											false,
											true);
						}
						if (aColumn + 1 < 8
										&& aRow > 0) {
							com.zentafen.three.game.screen.game.gameplay.effects.glow.EdgeGlowSpawner.spawnEdgeGlowCell(aColumn + 1,
											aRow - 1,
											false,
											true,
											false,
											true);
						}

						com.zentafen.three.game.screen.game.gameplay.effects.glow.EdgeGlowSpawner.spawnEdgeGlowAt(aColumn, aRow);
						SoundEffects.playSound(54);
						// Highlights the 3 by 3 block centered on the first piece; at an edge the
						// start is -1.
						LineHighlight.highlightAt(activater, aColumn - 1, aRow - 1, 3, 3);
						matched = true;
					} else if (trigger.kind == 2 || trigger.kind == 3) {
						// Kind 1 with a line piece: trail at the line piece, glow at the kind-1 piece.
						int aColumn = activater.getColumn();
						int aRow = activater.getRow();
						int bColumn = trigger.getColumn();
						int bRow = trigger.getRow();

						// Same column means the pieces are vertical neighbours, so the trail is
						// drawn rotated; same row draws it clipped.
						com.zentafen.three.game.screen.game.gameplay.effect.trail.MoveEffects.spawnMoveEffectAtCell(bColumn,
										bRow,
										aColumn
														== bColumn);
						com.zentafen.three.game.screen.game.gameplay.effects.glow.EdgeGlowSpawner.spawnEdgeGlowAt(aColumn, aRow);
						SoundEffects.playSound(53);
						SoundEffects.playSound(54);
						// A 2 by 1 area for vertical pairs or 1 by 2 for horizontal ones, starting
						// at the lower column and row.
						LineHighlight.highlightAt(activater,
										Math.min(aColumn,
														bColumn),
										Math.min(aRow, bRow),
										aColumn == bColumn ? 2 : 1,
										aColumn
														== bColumn ? 1 : 2);
						matched = true;
					}
				} else if (activater.kind == 2 || activater.kind == 3) {
					if (trigger.kind == 1) {
						// Line piece with kind 1: trail at the line piece, glow at the kind-1 piece.
						int aColumn = activater.getColumn();
						int aRow = activater.getRow();
						int bColumn = trigger.getColumn();
						int bRow = trigger.getRow();

						com.zentafen.three.game.screen.game.gameplay.effect.trail.MoveEffects.spawnMoveEffectAtCell(aColumn, aRow, aColumn == bColumn);
						com.zentafen.three.game.screen.game.gameplay.effects.glow.EdgeGlowSpawner.spawnEdgeGlowAt(bColumn, bRow);
						SoundEffects.playSound(53);
						SoundEffects.playSound(54);
						LineHighlight.highlightAt(activater,
										Math.min(aColumn,
														bColumn),
										Math.min(aRow, bRow),
										aColumn == bColumn ? 2 : 1,
										aColumn
														== bColumn ? 1 : 2);
						matched = true;
					} else if (trigger.kind == 2 || trigger.kind == 3) {
						// Two line pieces: both trail orientations at the first piece.
						int aColumn = activater.getColumn();
						int aRow = activater.getRow();

						com.zentafen.three.game.screen.game.gameplay.effect.trail.MoveEffects.spawnMoveEffectAtCell(aColumn, aRow, true);
						com.zentafen.three.game.screen.game.gameplay.effect.trail.MoveEffects.spawnMoveEffectAtCell(aColumn, aRow, false);
						SoundEffects.playSound(53);
						LineHighlight.highlightAt(activater, aColumn, aRow, 1, 1);
						matched = true;
					}
				}

				// Lock both pieces and hide them after 0.3 seconds.
				if (matched) {
					activater.setLocked(true);
					trigger.setLocked(true);
					activater.addDelayedAction(0.3F, -1);
					trigger.addDelayedAction(0.3F, -1);
					activater.lockFor(0.3F);
					trigger.lockFor(0.3F);
				}
			}

			// Show the combined score between the two pieces.
			if (matched) {
				// The popup sits midway between the two tile centers and takes the first piece's
				// color.
				com.zentafen.three.game.screen.game.gameplay.board2.score.ScoreKeeper.showPopupScore(
						com.zentafen.three.game.screen.game.gameplay.board2.score.ScoreKeeper.computeBonus(2, true)
										+ com.zentafen.three.game.screen.game.gameplay.board2.score.ScoreKeeper.pointsForGemType(activater)
										+ com.zentafen.three.game.screen.game.gameplay.board2.score.ScoreKeeper.pointsForGemType(trigger),
						(activater.x + 30.0F + (trigger.x + 30.0F)) / 2.0F,
						(activater.y + 30.0F + (trigger.y + 30.0F)) / 2.0F,
						activater.colorIndex);
			}
		}

		// Mark both pieces as triggered.
		if (matched) {
			// Set directly instead of through queueMatch, so no CellEffects activation runs for
			// either piece.
			activater.setFlag(32);
			trigger.setFlag(32);
			return true;
		}

		return false;
	}

	/**
	 * True if either piece is kind 4, or both kinds pass {@code CellEffects.isLinePiece}.
	 */
	public static boolean canCombine(Tile a, Tile b) {
		int aType = a.kind;
		int bType = b.kind;
		// The && binds tighter than ||, so either piece being kind 4 is enough on its own.
		return aType == 4 || bType == 4 || com.zentafen.three.game.screen.game.gameplay.effects.CellEffects.isLinePiece(aType) && com.zentafen
				.three.game.screen.game.gameplay.effects.CellEffects.isLinePiece(bType);
	}

	public static void release(Tile tile) {
		Pools.free(tile);
	}

	public static boolean isMovable(Tile tile) {
		// Mask 13 covers falling, selected and locked; moving alone does not block.
		return tile != null && (!tile.hasFlag(13)
						&& tile.kind != 4
						&& !tile.isSpecial());
	}

	public static boolean canDrop(Tile tile) {
		return tile != null && tile.isDroppable();
	}
}
