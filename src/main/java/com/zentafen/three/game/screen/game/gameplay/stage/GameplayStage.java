/*
 * Runs the play screen of a match-three game: it holds the board actor, five effect layers drawn
 * above it, the banner popups and the swap input listeners, and applies each mode's rules once per
 * frame. act() reads shared static state (the gameplay counters and GameSession), decides win,
 * fail, time-up or level-end, and shows the matching banner, while restartLevel() clears the board
 * and every helper before replaying the intro animation. Play is gated by integer ids from a
 * UniqueIntPool: allocateId() blocks input and releaseId() lifts the block, so isPlaying() is true
 * only while no id is held. The phase field records which banner or end-of-level step is running,
 * and the show methods act only when it is 0.
 */
package com.zentafen.three.game.screen.game.gameplay.stage;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Pools;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.GameScreen;
import com.zentafen.three.game.screen.game.gameplay.GameplayScreen;
import com.zentafen.three.game.screen.game.gameplay.SwitchMaps;
import com.zentafen.three.game.screen.game.gameplay.SelectorIndicator;
import com.zentafen.three.game.screen.game.gameplay.assets.SoundEffects;
import com.zentafen.three.game.screen.game.gameplay.board.Board;
import com.zentafen.three.game.screen.game.gameplay.board.Cell;
import com.zentafen.three.game.screen.game.gameplay.effects.hammer.HammerEffect;
import com.zentafen.three.game.screen.game.gameplay.effect.score.ScorePopup;
import com.zentafen.three.game.screen.game.gameplay.input.BoardListener;
import com.zentafen.three.game.screen.game.gameplay.input.DragSwapListener;
import com.zentafen.three.game.screen.game.gameplay.input.SwapInputListener;
import com.zentafen.three.game.screen.game.gameplay.board2.ActionScheduler;
import com.zentafen.three.game.screen.game.gameplay.board2.BoardShuffler;
import com.zentafen.three.game.screen.game.gameplay.board2.Column;
import com.zentafen.three.game.screen.game.gameplay.board2.Columns;
import com.zentafen.three.game.screen.game.gameplay.board2.LevelCategory;
import com.zentafen.three.game.screen.game.gameplay.board2.LevelHelper;
import com.zentafen.three.game.screen.game.gameplay.board2.PendingMatchState;
import com.zentafen.three.game.screen.game.gameplay.board2.PowerUpSpawner;
import com.zentafen.three.game.screen.game.gameplay.board2.ScoreFormula;
import com.zentafen.three.game.screen.game.gameplay.board2.match.MatchGrid;
import com.zentafen.three.game.screen.game.gameplay.board2.match.MatchResolver;
import com.zentafen.three.game.screen.game.gameplay.board2.score.ScoreKeeper;
import com.zentafen.three.game.screen.game.gameplay.tile.BoardGroup;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;
import com.zentafen.three.game.screen.game.gameplay.session.LevelController;
import com.zentafen.three.game.screen.game.gameplay.session.Counter;
import com.zentafen.three.game.screen.game.gameplay.session.GameSession;
import com.zentafen.three.game.screen.game.gameplay.session.TimedCounter;
import com.zentafen.three.game.screen.game.gameplay.stage.actions.ResetBoardAction;
import com.zentafen.three.game.screen.game.gameplay.stage.actions.ShowHintAction;
import com.zentafen.three.game.screen.game.gameplay.stage.popups.ArcadeBannerPopup;
import com.zentafen.three.game.screen.game.gameplay.stage.popups.LevelCompletePopup;
import com.zentafen.three.game.screen.game.gameplay.stage.popups.LevelUpPopup;
import com.zentafen.three.game.screen.game.gameplay.stage.popups.NoMoreMatchesPopup;
import com.zentafen.three.game.screen.game.gameplay.stage.popups.OutOfMovesPopup;
import com.zentafen.three.game.screen.game.gameplay.stage.popups.OutOfTimePopup;
import com.zentafen.three.game.screen.game.gameplay.stage.popups.PopupSet;
import com.zentafen.three.game.screen.game.gameplay.stage.popups.ReadyGoPopup;
import com.zentafen.three.game.screen.game.gameplay.widgets.BaseGroup;
import com.zentafen.three.game.screen.game.gameplay.widgets.HitBlocker;
import com.zentafen.three.game.screen.game.gameplay.dialogs.WinDialog;
import com.zentafen.three.game.screen.game.gameplay.util.ShuffleUtil;
import com.zentafen.three.game.screen.game.gameplay.util.UniqueIntPool;
import com.zentafen.three.game.screen.game.gameplay.walls.WallGrid;
import com.zentafen.three.game.screen.game.hud.SwapButton;

import java.util.Arrays;
import java.util.Locale;

/**
 * Serves as the stage's own event listener through handle() and as the BoardListener that the drag
 * and key swap listeners call into for selection and swaps.
 */
public final class GameplayStage extends HudBar implements com.badlogic.gdx.scenes.scene2d.EventListener, BoardListener {
	/**
	 * Id taken by showWinBanner and reused on each later call until the banner appears; 0 means
	 * none, and releaseId and restartLevel set it back to 0.
	 */
	private int pendingId;
	/**
	 * Scratch list reused by pickCandidate and emptied after every pick; its capacity of 64
	 * matches the 8×8 cells.
	 */
	private com.badlogic.gdx.utils.Array<Tile> candidates;
	public GameScreen gameScreen;
	public GameplayScreen board;
	/**
	 * Static vertical offset of the board in stage units, used by rowAt; the last stage built sets
	 * it to 160, or 184 when the arcade setting is off.
	 */
	private static float boardY;
	/**
	 * Collects frame time during phase 7; each full 0.3 s turns one leftover move or five seconds
	 * of time into a bonus special.
	 */
	public float stepTimer;
	/**
	 * Five non-touchable 480×800 layers added after the board so they draw on top of it; addToSlot
	 * picks one by index 0–4.
	 */
	private Group[] effectSlots;
	/**
	 * 0 means no banner is up. restartLevel sets 1 for the intro, and the banners set 2 (win), 3
	 * (level complete), 4 (no moves left), 5 (out of moves) and 6 (time up). act runs 7, 8 and 9
	 * as end-of-level bonus steps and sets 10 once the win dialog is shown.
	 */
	public int phase;
	private PopupSet banners;
	private DragSwapListener dragListener;
	private SwapInputListener keyListener;
	/**
	 * Each id held here stands for something that blocks play, such as a banner still on screen.
	 */
	private UniqueIntPool idAllocator;
	/**
	 * Holds the hint cooldown and the idle timer; act and handle call restart() on it after each
	 * hint is shown.
	 */
	private AnimationTimings cooldownTracker;

	public GameplayStage(GameScreen gameScreen) {
		this.pendingId = 0;
		this.candidates = new com.badlogic.gdx.utils.Array<>(64);
		this.gameScreen = gameScreen;
		// handle is registered twice: once as an ordinary stage listener and once as a capture
		// listener on the root group.
		addListener(this);
		root.addCaptureListener(this);
		this.board = new GameplayScreen();
		// When the arcade setting is off, the board sits 24 units higher (184 instead of 160). The
		// field is static, so this also moves rowAt's reference.
		boardY = 160.0F;
		if (!GameCore.getInstance().getSettings().isArcadeMode()) {
			boardY += 24.0F;
		}
		this.board.setPosition(0.0F, boardY);
		addActor(this.board);
		// Built after the board so these layers draw above it; each covers the 480×800 area that
		// the banner coordinates assume, and touch is off so they never take input.
		this.effectSlots = new Group[5];
		for (int i = 0; i < 5; ++i) {
			final Group group = new Group();
			group.setSize(480.0f, 800.0f);
			group.touchable = Touchable.disabled;
			addActor(group);
			this.effectSlots[i] = group;
		}
		this.banners = new PopupSet();
		this.dragListener = new DragSwapListener(this);
		addListener(this.dragListener);
		// The extra swap listener is added only on Desktop, WebGL and Applet builds; other
		// platforms use only the drag listener.
		if (Gdx.app.getType() == com.badlogic.gdx.Application.ApplicationType.Desktop || Gdx.app.getType() == com.badlogic.gdx.Application.ApplicationType.WebGL || Gdx.app.getType() == com.badlogic.gdx.Application.ApplicationType.Applet) {
			this.keyListener = new SwapInputListener(this);
			addListener(this.keyListener);
		}
		this.idAllocator = new UniqueIntPool();
		// AnimationTimings gets this stage back, and act reads isActive, isPlaying and board
		// through its stage field.
		this.cooldownTracker = new AnimationTimings(this);
	}
	
	/**
	 * Converts a column to a screen-pixel x at the cell centre, using a cell width of screen width
	 * / 8; with a 480 px wide screen the cell is 60 px, so column 2 gives 30 + 120 = 150.
	 */
	private static float cellCenterX(final float x) {
		final float cellPx = Gdx.graphics.getWidth() / 8.0F;
		return cellPx / 2.0f + x * cellPx;
	}
	
	/**
	 * Screen-pixel y of a row's centre for a square board that fills the width and is centred
	 * vertically; at 480×800 the cell is 60 and the offset is (800 − 480) / 2 = 160, so row 1
	 * gives 30 + 160 + 60 = 250.
	 */
	private static float cellCenterY(final int y) {
		final float cellPx = Gdx.graphics.getWidth() / 8.0F;
		return cellPx / 2.0f + ((Gdx.graphics.getHeight() - Gdx.graphics.getWidth()) / 2.0f + y * cellPx);
	}
	
	/**
	 * Takes away the static board offset before Board.toRow turns a stage y into a row.
	 */
	public static int rowAt(final float y) {
		return Board.toRow(y - boardY);
	}
	
	/**
	 * True only while the screen's current stage is this one; the hint timer, the timed drain and
	 * isPlayable depend on it.
	 */
	private boolean isActive() {
		return this.gameScreen.getStage() == this;
	}
	
	/**
	 * Picks a random plain tile; with movableOnly only matchable tiles count, otherwise any tile without flag 8.
	 */
	private Tile pickCandidate(final boolean movableOnly) {
		// Goes through every cell column by column and keeps only kind-0 pieces; libGDX
		// Array.random() returns null when the list is empty, so callers must check for null.
		for (int i = 0; i < 8; ++i) {
			for (int j = 0; j < 8; ++j) {
				final Cell c = this.board.getCell(i, j);
				final Tile tile = c.piece;
				if (tile != null && tile.kind == 0) {
					if (movableOnly) {
						if (Tile.isMovable(tile)) {
							this.candidates.add(tile);
						}				
					} else {
						if (!tile.hasAllFlags(8)) {
							this.candidates.add(tile);
						}
					}
				}
			}
		}
		final Tile picked = this.candidates.random();
		// Clearing here means the next call starts from an empty list.
		this.candidates.clear();
		return picked;
	}
	
	@Override
	public final void act(final float delta) {
		// Actors update first, so the board's idle state checked below reflects this frame's
		// animations.
		super.act(delta);
		ScoreKeeper.update(delta);
		final AnimationTimings cooldownTracker = this.cooldownTracker;
		// The cooldown only falls while it is positive; handle's hint button works again once it
		// reaches zero or below.
		if (cooldownTracker.cooldown > 0.0f) {
			cooldownTracker.cooldown -= delta;
		}
		// shows a hint once the player has been idle long enough
		if (cooldownTracker.stage.isActive() && cooldownTracker.stage.isPlaying() && GameCore.gameplayState.showHints && cooldownTracker.idleTime > 0.0f) {
			// idleTime starts at 8 s after restartLevel and after each turn (onTurnEnd), so a hint
			// appears after 8 idle seconds of play.
			cooldownTracker.idleTime -= delta;
			if (cooldownTracker.idleTime <= 0.0f) {
				cooldownTracker.stage.board.showHint();
				cooldownTracker.restart();
			}
		}
		// modeToIndex maps the 1-based activeMode to a rule set: 1 uses the moves counter, 2 the
		// timed counter and 3 the GameSession goal levels.
		switch (GoalSwitchMaps.modeToIndex[GameCore.gameplayState.activeMode - 1]) {
		case 1:
			final Counter counter = GameCore.gameplayState.movesCounter;
			if (!counter.gameOver) {
				// Win threshold is level·(level−1)·2000 + 3000, so level 1 needs 3000, level 2
				// needs 7000 and level 3 needs 15000. Returning skips the rest of the frame's
				// checks.
				if (counter.score >= counter.level * (counter.level - 1) * 2000 + 3000) {
					this.showWinBanner();
					return;
				}
				// Fails only once the board has settled and no swap can make a match.
				if (this.board.isIdle() && !this.board.hasValidMove()) {
					this.showFailBanner();
					return;
				}
			}
			break;
		case 2:
			final TimedCounter timedCounter = GameCore.gameplayState.timedCounter;
			if (!timedCounter.gameOver) {
				if (this.isActive() && this.isPlaying() && !this.gameScreen.paused) {
					// The drain grows by level·30 per second and is taken off the score only in
					// whole multiples of 16; with level 2 and a 0.3 s frame, drain reaches 18, the
					// mask gives 16, the score drops 16 and 2 carries over.
					timedCounter.drain += timedCounter.level * delta * 30.0f;
					if (timedCounter.drain > 16.0f) {
						final int drained = (int)timedCounter.drain & 0xFFFFFFF0;
						timedCounter.score -= drained;
						timedCounter.drain -= drained;					  
					}
					timedCounter.elapsed += delta;
				}
				final int remaining = timedCounter.getCurrent();
				// The win check comes before the time-up check, so a score at the bonus target
				// wins even on the frame the time runs out.
				if (remaining >= ScoreFormula.getBonusScore(timedCounter.level)) {
					this.showWinBanner();
					return;
				}
				// Time-up and fail are only judged while the board is idle, so a cascade still
				// running can change the result.
				if (this.board.isIdle()) {
					if (remaining < 0) {
						this.showTimeUpBanner();
						return;
					}
					if (!this.board.hasValidMove()) {
						this.showFailBanner();
						return;
					}
				}
			}
			break;
		case 3:
			if (!GameSession.gameOver) {
				if (!GameSession.won) {
					// In goal mode the time limit counts down only while the limit setting is on
					// and the level is limited by time; the time left is held at zero, never below.
					if (this.isActive() && this.isPlaying() && !this.gameScreen.paused && GameCore.getInstance().getSettings().isArcadeMode() && GameSession.currentState.getLimitType() == LevelCategory.TIME && GameSession.timeLeft > 0.0f) {
						GameSession.timeLeft -= delta;
						if (GameSession.timeLeft < 0.0f) {
							GameSession.timeLeft = 0.0f;
						}
					}
					// The level ends once the goal is met (goalReached) or once the
					// moves or time run out. An id is taken at that point so isPlaying turns false
					// and input stops.
					if (!GameSession.levelEnded) {
						if (GameSession.goalReached) {
							GameSession.levelEnded = true;
						}
						// modeTypes maps the level's limit type: case 1 is the move limit and case
						// 2 is the time limit.
						switch (SwitchMaps.modeTypes[GameSession.currentState.getLimitType() - 1]) {
						case 1:
							if (GameSession.movesLeft <= 0) {
								GameSession.levelEnded = true;
							}
							break;
						case 2:
							if (GameSession.timeLeft <= 0.0f) {
								GameSession.levelEnded = true;
							}
							break;
						default:
							break;
						}
						if (GameSession.levelEnded) {
							// allocateId drains the swap queue and makes isPlaying false. The
							// returned id is not stored, and restartLevel empties the pool when
							// play is blocked.
							this.allocateId();
						}
					}
					if (GameSession.levelEnded) {
						// In phase 0 with a settled board, one banner is chosen: level complete if
						// the goal was met, otherwise the one that matches the limit that ran out.
						if (this.phase == 0) {
							if (this.board.isIdle()) {
								if (GameSession.goalReached) {
									this.showLevelCompleteBanner();
								} else {
									switch (SwitchMaps.modeTypes[GameSession.currentState.getLimitType() - 1]) {
									case 1:
										this.showOutOfMovesBanner();
										break;
									case 2:
										this.showTimeUpBanner();
										break;
									default:
										break;
									}
								}
							}
						} else if (this.phase == 7) {
							// every 0.3 s one remaining move (or 5 s of time) becomes a bonus special
							this.stepTimer += delta;
							if (this.stepTimer >= 0.3f) {
								this.stepTimer -= 0.3f;
								boolean converted = false;
								switch (SwitchMaps.modeTypes[GameSession.currentState.getLimitType() - 1]) {
								case 1:
									if (GameSession.movesLeft > 0) {
										--GameSession.movesLeft;
										converted = true;
										break;
									}
									break;
								case 2:
									// A time conversion needs at least 2.5 s and costs 5 s,
									// floored at 0. With 12 s left: 12→7, 7→2, then 2 < 2.5 sets
									// it to 0 and phase 8 follows, for two conversions.
									if (GameSession.timeLeft >= 2.5f) {
										GameSession.timeLeft -= 5.0f;
										if (GameSession.timeLeft < 0.0f) {
											GameSession.timeLeft = 0.0f;
										}
										converted = true;
										break;
									}
									GameSession.timeLeft = 0.0f;
									break;
								default:
									break;
								}
								// With nothing left to convert, the next step sets off the
								// specials. Each conversion adds 1000 to lastScore and turns a
								// random plain, unflagged tile into kind 2 or 3 at random.
								if (!converted) {
									this.phase = 8;
								} else {
									GameSession.lastScore += 1000;
									final Tile tile = this.pickCandidate(false);
									if (tile != null) {
										tile.setKind(MathUtils.randomBoolean() ? 2 : 3);
										SoundEffects.playSound(44);
										// The score popup is placed 30 units right of and above
										// the tile's position, in the tile's colour.
										ScorePopup.show(1000, tile.x + 30.0f, tile.y + 30.0f, tile.colorIndex);
									}
								}
							}
						} else {
							if (this.phase == 8) {
								// set off every special left on the board, top row first
								float delay = 0.0f;
								for (int i = 7; i >= 0; --i) {
									for (int j = 0; j < 8; ++j) {
										final Cell c = this.board.getCell(j, i);
										final Tile special = c.piece;
										// Each special gets a delay 0.4 s longer than the one
										// before, so they go off one after another, and it stays
										// locked 0.25 s past its delay. Kind 4 needs a random
										// target tile and is not scheduled when none is found.
										if (special != null && special.kind != 0 && !special.hasAllFlags(8)) {
											delay += 0.4f;
											special.setLocked(true);
											special.lockFor(0.25f + delay);
											if (special.kind != 4) {
												special.scheduleActivation(delay, null);
											} else {
												final Tile target = this.pickCandidate(false);
												if (target != null) {
													special.scheduleActivation(delay, target);
												}
											}
										}
									}
								}
								// Phase 8 repeats this scan every frame until the board is idle,
								// then waits in phase 9.
								if (this.board.isIdle()) {
									this.phase = 9;
								}
							} else if (this.phase == 9 && !GameSession.won && this.board.isIdle()) {
								// Setting won here stops the whole goal-mode block on later
								// frames, so the result is recorded and the dialog opened once.
								this.phase = 10;
								GameSession.won = true;
								// Stars are derived from lastScore, which already includes the
								// 1000 per converted move or time step.
								LevelController.recordLevelResult(LevelHelper.getStarCount(GameSession.lastScore), GameSession.lastScore);
								// The interstitial command is sent only on level 10 of the world
								// whose name matches gameInfo.worlds.first().
								if (GameCore.getInstance().getSettings().currentWorld.name.equals(GameCore.getInstance().gameInfo.worlds.first().name) && GameCore.getInstance().getSettings().levelIndex == 10) {
									GameCore.getInstance().bridge.sendCommand("show.interstitial", null);
								}
								// The ad timer is reset on every level win, whether or not the
								// interstitial command was sent.
								GameCore.getInstance().adTimer.reset();
								this.gameScreen.showDialog(new WinDialog());
							}
						}
					} else if (this.board.isIdle() && !this.board.hasValidMove()) {
						this.showFailBanner();
					}
				}
			}
			// The help indicator turns on at 5 moves or 5 seconds left or fewer; this runs even
			// after the level is over.
			if (LevelHelper.getObjectiveType().getLimitType() == LevelCategory.MOVES) {
				this.gameScreen.setHelpVisible(GameSession.movesLeft <= 5);
			}
			if (LevelHelper.getObjectiveType().getLimitType() == LevelCategory.TIME) {
				this.gameScreen.setHelpVisible(GameSession.timeLeft <= 5.0f);
				break;
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Sets up the board for a level; with reset the mode's counter starts over.
	 */
	public final void restartLevel(final int mode, final boolean reset) {
		GameCore.gameplayState.setMode(mode);
		this.gameScreen.resetHud();
		// Only when play is blocked are all held ids dropped and the screen statics reset, so
		// banners left from the previous level no longer block input.
		if (!this.isPlaying()) {
			this.idAllocator.values.size = 0;
			GameplayScreen.resetStatics();
		}
		// A win-banner id from the previous level is forgotten, so showWinBanner will take a fresh
		// one.
		this.pendingId = 0;
		final PopupSet popups = this.banners;
		// All seven popups are taken off the stage so none from the previous level stays on
		// screen.
		popups.readyGo.remove();
		popups.arcadeBanner.remove();
		popups.levelUp.remove();
		popups.levelComplete.remove();
		popups.noMoreMatches.remove();
		popups.outOfMoves.remove();
		popups.outOfTime.remove();
		final Group[] effectSlots = this.effectSlots;
		for (int length = effectSlots.length, i = 0; i < length; ++i) {
			effectSlots[i].clearChildren();
		}
		// Puts the board back at its base height and drops any action still moving it.
		this.board.setY(boardY);
		this.board.clearActions();
		this.board.selectorIndicator.reset();
		this.board.hintIndicator.hide();
		this.board.swapHandler.drainQueue();
		final Columns columns = this.board.columns;
		// Each column's queue is emptied and its items go back to the Pools cache.
		for (int n = 0; n < 8; ++n) {
			final Column column = columns.columns[n];
			column.queue.clear();
			for (int n3 = 0; n3 < 8; ++n3) {
				if (column.items[n3] != null) {
					// Column entries are returned to the pool with Pools.free before the slot is nulled,
					// so they can be reused.
					Pools.free(column.items[n3]);
					column.items[n3] = null;
				}
			}
		}
		this.board.moveChecker.selectedTile = null;
		// Clearing both flags makes onTurnEnd start over: the first counted turn arms the
		// spreader, and the next one sets spreadDue.
		final PowerUpSpawner powerUps = this.board.iceSpreader;
		powerUps.armed = false;
		powerUps.spreadDue = false;
		final Board grid = this.board.board;
		// Every one of the 64 cells is reset to empty, active, no countdown and state 0 before any
		// level data is applied.
		for (int n4 = 0; n4 < 8; ++n4) {
			for (int n5 = 0; n5 < 8; ++n5) {
				final Cell cell = grid.cells[n4][n5];
				cell.clearActions();
				cell.reset();
				cell.setPiece(null);
				cell.setActive(true);
				cell.startCountdown(0);
				cell.state = 0;
			}
		}
		final BoardGroup boardGroup = this.board.boardGroup;
		BoardGroup.removeAllTiles(boardGroup.pieceLayer);
		BoardGroup.removeAllTiles(boardGroup.overlayLayer);
		boardGroup.fadeOverlay.visible = false;
		// Setting size to 0 empties these arrays but keeps their storage.
		boardGroup.slotLayer.values.size = 0;
		boardGroup.pendingKinds.size = 0;
		final WallGrid wallGrid = this.board.walls;
		// All wall flags are cleared; goal levels fill them again below.
		final boolean[][] verticalWalls = wallGrid.verticalWalls;
		for (int length2 = verticalWalls.length, n6 = 0; n6 < length2; ++n6) {
			Arrays.fill(verticalWalls[n6], false);
		}
		final boolean[][] horizontalWalls = wallGrid.horizontalWalls;
		for (int length3 = horizontalWalls.length, n7 = 0; n7 < length3; ++n7) {
			Arrays.fill(horizontalWalls[n7], false);
		}
		ScoreKeeper.reset();
		this.phase = 0;
		this.cooldownTracker.cooldown = 0.0f;
		// The first automatic hint comes after 8 idle seconds.
		this.cooldownTracker.idleTime = 8.0f;
		switch (GoalSwitchMaps.modeToIndex[GameCore.gameplayState.activeMode - 1]) {
		case 1:
			// The counter keeps its progress between rounds and resets only when asked to or after
			// a game over.
			if (reset || GameCore.gameplayState.movesCounter.gameOver) {
				GameCore.gameplayState.movesCounter.reset();
			}
			break;
		case 2:
			if (reset || GameCore.gameplayState.timedCounter.gameOver) {
				GameCore.gameplayState.timedCounter.reset();
			}
			break;
		case 3:
			// Goal levels reset every session field; movesLeft and timeLeft start from the level's
			// limits.
			GameSession.gameOver = false;
			GameSession.won = false;
			GameSession.levelEnded = false;
			GameSession.goalReached = false;
			GameSession.lastScore = 0;
			GameSession.movesLeft = GameSession.moveLimit;
			GameSession.timeLeft = GameSession.timeLimit;
			GameSession.bricksCleared = 0;
			GameSession.object1Count = 0;
			GameSession.object2Count = 0;
			// Each byte of the level grid either marks a valid cell, whose block type starts the
			// cell's countdown and whose depth becomes its state, or deactivates the cell.
			final byte[][] cellGrid = LevelHelper.getCellGrid();
			this.board.boardGroup.presetLayout = true;
			this.board.boardGroup.spawnCount = 0;
			final Board levelGrid = this.board.board;
			for (int i2 = 0; i2 < 8; ++i2) {
				for (int i3 = 0; i3 < 8; ++i3) {
					final Cell cell = levelGrid.cells[i2][i3];
					final byte value = cellGrid[i2][i3];
					if (LevelHelper.isCellValid(value)) {
						cell.startCountdown(LevelHelper.getBlockType(value));
						cell.state = LevelHelper.getDepth(value);
					} else {
						cell.setActive(false);
					}
				}
			}
			final WallGrid walls = this.board.walls;
			// Both wall passes cover the first seven indices of one axis and all eight of the
			// other.
			for (int i2 = 0; i2 < 7; ++i2) {
				for (int i3 = 0; i3 < 8; ++i3) {
					walls.verticalWalls[i2][i3] = LevelHelper.hasHorizontalWall(cellGrid[i2][i3]);
				}
			}
			for (int i2 = 0; i2 < 7; ++i2) {
				for (int i3 = 0; i3 < 8; ++i3) {
					walls.horizontalWalls[i3][i2] = LevelHelper.hasVerticalWall(cellGrid[i3][i2]);
				}
			}
			break;
		default:
			break;
		}
		// First pass marks each active empty cell, second pass spawns a tile into each marked
		// cell, and then shuffle(true) runs and sound 40 plays; animateShuffle below runs in
		// either case.
		if (!LevelHelper.currentLevel.enabled) {
			// mark every empty active cell and drop new pieces into them
			final BoardShuffler refiller = this.board.shuffleAnimator;
			for (int col = 0; col < 8; ++col) {
				int row = 8;
				while (--row >= 0) {
					final Cell cell = refiller.board.getCell(col, row);
					if (cell.active && cell.piece == null) {
						refiller.selected[col][row] = true;
						continue;
					}
					refiller.selected[col][row] = false;
				}
			}
			for (int col = 0; col < 8; ++col) {
				for (int row = 0; row < 8; ++row) {
					if (refiller.selected[col][row]) {
						final Tile tile = refiller.board.spawnTile(col, row);
						refiller.tiles.add(tile);
					}
				}
			}
			refiller.shuffle(true);
			SoundEffects.playSound(40);
		}
		this.board.shuffleAnimator.animateShuffle();
		// Levels mode shows the border and walls and sets up the level's goal; other modes hide
		// them.
		if (GameCore.gameplayState.isLevelsMode()) {
			this.board.borderRenderer.visible = true;
			this.board.walls.visible = true;
			switch (SwitchMaps.goalTypes[GameSession.currentState.getGoalType() - 1]) {
			case 1:
				final MatchGrid matchGrid = this.board.matchGrid;
				int bricks = 0;
				for (int j = 0; j < 8; ++j) {
					for (int k = 0; k < 8; ++k) {
						// Every cell with a brick is marked and counted; the count becomes the
						// brick total in GameSession.brickCount.
						if (matchGrid.board.cellAt(j, k).remainingTurns > 0) {
							// Every cell whose remainingTurns is above 0 is marked in matchGrid
							// and counted.
							matchGrid.flags[j][k] = true;
							++bricks;
						} else {
							matchGrid.flags[j][k] = false;
						}
					}
				}
				GameSession.brickCount = bricks;
				GameSession.bricksCleared = 0;
				break;
			case 2:
				final MatchResolver resolver = this.board.objectCollector;
				// rowIndex[col] becomes the lowest active row in the column, or 0 when the column
				// has none.
				for (int col = 0; col < 8; ++col) {
					resolver.rowIndex[col] = 0;
					for (int row = 0; row < 8; ++row) {
						if (resolver.board.getCell(col, row).active) {
							resolver.rowIndex[col] = row;
							break;
						}
					}
				}
				// Rows are tried from 7 down, and each row's column order is shuffled, so the goal
				// piece lands in a random column of the highest row with a piece whose cell state
				// is not 1; if no such cell exists, none is placed.
				final int goalType = MatchResolver.chooseBonusType();
				// place the goal piece in the highest row that has a free piece, random column
				placed:
				for (int row = 7; row >= 0; --row) {
					ShuffleUtil.shuffle(resolver.order, MathUtils.random);
					for (int index = 0; index < resolver.order.length; ++index) {
						final Cell cell = resolver.board.getCell(resolver.order[index], row);
						final Tile piece = cell.piece;
						if (piece != null && cell.state != 1) {
							piece.setKind(goalType);
							break placed;
						}
					}
				}
				break;
			default:
				break;
			}
		} else {
			this.board.borderRenderer.visible = false;
			this.board.walls.visible = false;
		}
		// Phase 1 covers the intro, and the id held by the intro popup keeps isPlaying false until
		// it is released.
		this.phase = 1;
		final PopupSet popupSet = this.banners;
		final int id = this.allocateId();
		if (GameCore.gameplayState.isLevelsMode()) {
			final ArcadeBannerPopup banner = popupSet.arcadeBanner;
			banner.heldId = id;
			// Each goal type gets its own icon from the ui atlas and a sentence built from the
			// level's limits.
			switch (GameSession.currentState) {
			case TimeFlip:
				banner.goalIcon = GameCore.getInstance().assetLoader.getAtlas("ui").findRegion("ready_go_time_flip");
				banner.goalText = String.format(Locale.US, "Remove all bricks in %d seconds.", GameSession.timeLimit);
				break;
			case MovesFlip:
				banner.goalIcon = GameCore.getInstance().assetLoader.getAtlas("ui").findRegion("ready_go_moves_flip");
				banner.goalText = String.format(Locale.US, "Remove all bricks in %d moves.", GameSession.moveLimit);
				break;
			case TimeScore:
				banner.goalIcon = GameCore.getInstance().assetLoader.getAtlas("ui").findRegion("ready_go_time_score");
				banner.goalText = String.format(Locale.US, "Get %d points in %d seconds.", GameSession.targetPoints, GameSession.timeLimit);
				break;
			case MovesScore:
				banner.goalIcon = GameCore.getInstance().assetLoader.getAtlas("ui").findRegion("ready_go_moves_score");
				banner.goalText = String.format(Locale.US, "Get %d points in %d moves.", GameSession.targetPoints, GameSession.moveLimit);
				break;
			case TimeObject:
				banner.goalIcon = GameCore.getInstance().assetLoader.getAtlas("ui").findRegion("ready_go_time_object");
				banner.goalText = String.format(Locale.US, "Collect goal stars in %d seconds.", GameSession.timeLimit);
				break;
			case MovesObject:
				banner.goalIcon = GameCore.getInstance().assetLoader.getAtlas("ui").findRegion("ready_go_moves_object");
				banner.goalText = String.format(Locale.US, "Collect goal stars in %d moves.", GameSession.moveLimit);
				break;
			default:
				break;
			}
			getInstance().addActor(banner);
			banner.clearActions();
			// Starts just past the right edge at x = 480. Its moves add up to a final x of (480 −
			// width) / 2; for a width of 400: 480 → 30, then +20, −15, +5 → 40. After 1 s it
			// shrinks to 0.4 while moving to (275, 725) and fades in the last 0.1 s.
			banner.setPosition(480.0f, (800.0f - banner.height) / 2.0f);
			banner.setScale(1.0f);
			banner.color.a = 1.0f;
			banner.addAction(Actions.sequence(Actions.delay(0.5f), Actions.moveBy((480.0f - banner.width) / 2.0f - 10.0f - 480.0f, 0.0f, 0.2f, Interpolation.smooth), Actions.moveBy(20.0f, 0.0f, 0.08f, null), Actions.moveBy(-15.0f, 0.0f, 0.08f, null), Actions.moveBy(5.0f, 0.0f, 0.08f, null), Actions.delay(1.0f), Actions.parallel(Actions.moveTo(275.0f, 725.0f, 0.5f, Interpolation.pow2In), Actions.scaleTo(0.4f, 0.4f, 0.5f, Interpolation.pow2In), Actions.delay(0.4f, Actions.alpha(0.0f, 0.1f, null))), Actions.run(banner)));
		} else {
			final ReadyGoPopup readyGo = popupSet.readyGo;
			readyGo.heldId = id;
			getInstance().addActor(readyGo);
			readyGo.titleImage.clearActions();
			// The title drops from y = 800 to 465, then bounces +20, −10, +5 to rest at 480.
			readyGo.titleImage.setPosition(81.0f, 800.0f);
			readyGo.titleImage.setScale(1.0f);
			readyGo.titleImage.color.a = 1.0f;
			readyGo.titleImage.addAction(Actions.sequence(Actions.delay(0.5f), Actions.moveBy(0.0f, -335.0f, 0.3f, Interpolation.pow2Out), Actions.moveBy(0.0f, 20.0f, 0.05f, null), Actions.moveBy(0.0f, -10.0f, 0.05f, null), Actions.moveBy(0.0f, 5.0f, 0.05f, null)));
			readyGo.goImage.clearActions();
			readyGo.goImage.setPosition(182.0f, 365.0f);
			readyGo.goImage.setScale(0.0f);
			readyGo.goImage.color.a = 0.0f;
			final com.badlogic.gdx.scenes.scene2d.Action[] steps = new com.badlogic.gdx.scenes.scene2d.Action[7];
			// After 1 s the go image fades in while growing to 1.3, settles at 1, and waits 0.5 s;
			// the AddAction then starts the title's scale-up and fade on titleImage while the go
			// image does the same.
			steps[0] = Actions.delay(1.0f);
			steps[1] = Actions.parallel(Actions.alpha(1.0f, 0.3f, null), Actions.scaleTo(1.3f, 1.3f, 0.35f, Interpolation.pow2Out));
			steps[2] = Actions.scaleTo(1.0f, 1.0f, 0.08f, Interpolation.pow2In);
			steps[3] = Actions.delay(0.5f);
			final ParallelAction titleOut = Actions.parallel(Actions.scaleTo(2.0f, 2.0f, 0.2f, null), Actions.alpha(0.0f, 0.2f, null));
			// fades the title out at the same time as the "go" image
			final com.badlogic.gdx.scenes.scene2d.actions.AddAction titleOutAction = Actions.action(com.badlogic.gdx.scenes.scene2d.actions.AddAction.class);
			titleOutAction.setTarget(readyGo.titleImage);
			titleOutAction.action = titleOut;
			steps[4] = titleOutAction;
			steps[5] = Actions.parallel(Actions.scaleTo(2.0f, 2.0f, 0.2f, null), Actions.alpha(0.0f, 0.2f, null));
			// Runs the popup once every step has finished.
			steps[6] = Actions.run(readyGo);
			readyGo.goImage.addAction(Actions.sequence(steps));
			SoundEffects.playSound(32);
		}
	}
	
	public final void releaseId(final int id) {
		// remove() is true only if the id was held; the statics are reset only when that release
		// empties the pool and play resumes.
		if (this.idAllocator.remove(id) && this.isPlaying()) {
			GameplayScreen.resetStatics();
		}
		if (id == this.pendingId) {
			this.pendingId = 0;
		}
	}
	
	public final int allocateId() {
		if (this.isPlaying()) {
			// Queued swaps are dropped only on the step from playing to blocked, so none of them
			// runs behind a banner.
			this.board.swapHandler.drainQueue();
		}
		return this.idAllocator.nextId();
	}
	
	public final void releaseAndReset(final int id) {
		this.releaseId(id);
		// Besides releasing the id, going back to phase 0 lets act show banners again.
		this.phase = 0;
	}

	public final void addToSlot(final com.badlogic.gdx.scenes.scene2d.Actor actor, final int slot) {
		// Actor coordinates are relative to the board; the slot layers sit at the stage origin, so
		// the board's position is added.
		actor.moveBy(this.board.x, this.board.y);
		this.effectSlots[slot].addActor(actor);
	}
	
	private void showWinBanner() {
		// The id is taken on the first call even if the banner cannot show yet, which stops input
		// at once; later calls from act reuse it.
		if (this.pendingId == 0) {
			this.pendingId = this.allocateId();
		}
		if (this.phase == 0 && this.board.isIdle()) {
			this.phase = 2;
			final PopupSet popups = this.banners;
			final int id = this.pendingId;
			final LevelUpPopup popup = popups.levelUp;
			popup.heldId = id;
			GameplayStage.getInstance().addActor(popup);
			popup.clearActions();
			popup.addAction(Actions.delay(1.5f, Actions.run(popup)));
			popup.leftImage.clearActions();
			popup.leftImage.setPosition(-272.0f, 450.0f);
			// Left image slides in from −272 to 48, bounces −20, +15, −10 to 33, pauses 0.35 s,
			// then leaves to the right; the popup's own action runs it after 1.5 s.
			popup.leftImage.addAction(Actions.sequence(Actions.moveBy(320.0f, 0.0f, 0.5f, Interpolation.pow2Out), Actions.moveBy(-20.0f, 0.0f, 0.06f, null), Actions.moveBy(15.0f, 0.0f, 0.06f, null), Actions.moveBy(-10.0f, 0.0f, 0.03f, null), Actions.delay(0.35f), Actions.moveBy(480.0f, 0.0f, 0.3f, Interpolation.pow2In)));
			popup.rightImage.clearActions();
			popup.rightImage.setPosition(639.0f, 450.0f);
			// Right image comes in from 639 to 319, bounces to 334, then also leaves to the right
			// by 480.
			popup.rightImage.addAction(Actions.sequence(Actions.moveBy(-320.0f, 0.0f, 0.5f, Interpolation.pow2Out), Actions.moveBy(20.0f, 0.0f, 0.06f, null), Actions.moveBy(-15.0f, 0.0f, 0.06f, null), Actions.moveBy(10.0f, 0.0f, 0.03f, null), Actions.delay(0.35f), Actions.moveBy(480.0f, 0.0f, 0.3f, Interpolation.pow2In)));
			popup.rightImage.addAction(Actions.action(SequenceAction.class));
			SoundEffects.playSound(34);
		}
	}
	
	private void showFailBanner() {
		// Phase 4 holds until releaseAndReset or restartLevel clears it.
		if (this.phase == 0) {
			this.phase = 4;
			final PopupSet popups = this.banners;
			final int id = this.allocateId();
			final NoMoreMatchesPopup popup = popups.noMoreMatches;
			popup.heldId = id;
			GameplayStage.getInstance().addActor(popup);
			popup.clearActions();
			popup.setPosition((480.0f - popup.width) / 2.0f, 800.0f);
			popup.setScale(1.0f);
			popup.color.a = 1.0f;
			// Drops from y = 800 by 345 + height/2, then the bounces add a net +20, ending at 475
			// − height/2; after 0.3 s it doubles in size and fades out in 0.1 s.
			popup.addAction(Actions.sequence(Actions.moveBy(0.0f, -(345.0f + popup.height / 2.0f), 0.5f, Interpolation.pow2Out), Actions.moveBy(0.0f, 30.0f, 0.05f, null), Actions.moveBy(0.0f, -20.0f, 0.05f, null), Actions.moveBy(0.0f, 15.0f, 0.05f, null), Actions.moveBy(0.0f, -10.0f, 0.05f, null), Actions.moveBy(0.0f, 5.0f, 0.05f, null), Actions.delay(0.3f), Actions.parallel(Actions.scaleTo(2.0f, 2.0f, 0.1f, null), Actions.alpha(0.0f, 0.1f, null)), Actions.run(popup)));
			SoundEffects.playSound(36);
			// In moves mode a stuck board also makes gameplayState check for the end of the game.
			if (GameCore.gameplayState.isMovesMode()) {
				GameCore.gameplayState.checkGameEnd();
			}
		}
	}
	
	private void showLevelCompleteBanner() {
		if (this.phase == 0) {
			this.phase = 3;
			final PopupSet popups = this.banners;
			// No id is held for this popup; play is already blocked by the id taken when the level
			// ended.
			final int id = 0;
			final LevelCompletePopup popup = popups.levelComplete;
			popup.heldId = id;
			GameplayStage.getInstance().addActor(popup);
			popup.clearActions();
			popup.addAction(Actions.delay(1.8f, Actions.run(popup)));
			popup.leftImage.clearActions();
			popup.leftImage.setPosition(-274.0f, 458.0f);
			// Left image ends at −274 + 302 − 15 = 13 and right at 480 − 302 + 15 = 193; both
			// leave to the left, and the popup runs after 1.8 s.
			popup.leftImage.addAction(Actions.sequence(Actions.moveBy(302.0f, 0.0f, 0.5f, Interpolation.pow2Out), Actions.moveBy(-20.0f, 0.0f, 0.06f, null), Actions.moveBy(15.0f, 0.0f, 0.06f, null), Actions.moveBy(-10.0f, 0.0f, 0.03f, null), Actions.delay(0.35f), Actions.moveBy(-480.0f, 0.0f, 0.3f, Interpolation.pow2In)));
			popup.rightImage.clearActions();
			popup.rightImage.setPosition(480.0f, 458.0f);
			popup.rightImage.addAction(Actions.sequence(Actions.moveBy(-302.0f, 0.0f, 0.5f, Interpolation.pow2Out), Actions.moveBy(20.0f, 0.0f, 0.06f, null), Actions.moveBy(-15.0f, 0.0f, 0.06f, null), Actions.moveBy(10.0f, 0.0f, 0.03f, null), Actions.delay(0.35f), Actions.moveBy(-480.0f, 0.0f, 0.3f, Interpolation.pow2In)));
			SoundEffects.playSound(35);
		}
	}
	
	private void showOutOfMovesBanner() {
		if (this.phase == 0) {
			// The end-of-game check runs before the phase changes and the banner is built.
			GameCore.gameplayState.checkGameEnd();
			this.phase = 5;
			final PopupSet popups = this.banners;
			final int id = this.allocateId();
			final OutOfMovesPopup popup = popups.outOfMoves;
			popup.heldId = id;
			GameplayStage.getInstance().addActor(popup);
			popup.clearActions();
			popup.setPosition(480.0f, (800.0f - popup.height) / 2.0f);
			// Slides in from the right to the centre like the intro banner, stays 0.8 s, leaves
			// 800 units to the left, then runs after another 0.5 s.
			popup.addAction(Actions.sequence(Actions.delay(0.5f), Actions.moveBy((480.0f - popup.width) / 2.0f - 10.0f - 480.0f, 0.0f, 0.2f, Interpolation.smooth), Actions.moveBy(20.0f, 0.0f, 0.08f, null), Actions.moveBy(-15.0f, 0.0f, 0.08f, null), Actions.moveBy(5.0f, 0.0f, 0.08f, null), Actions.delay(0.8f), Actions.moveBy(-800.0f, 0.0f, 0.2f, Interpolation.pow2In), Actions.delay(0.5f), Actions.run(popup)));
			SoundEffects.playSound(37);
		}
	}
	
	private void showTimeUpBanner() {
		if (this.phase == 0) {
			// Same sequence as the out-of-moves banner, with phase 6 and sound 38.
			GameCore.gameplayState.checkGameEnd();
			this.phase = 6;
			final PopupSet popups = this.banners;
			final int id = this.allocateId();
			final OutOfTimePopup popup = popups.outOfTime;
			popup.heldId = id;
			GameplayStage.getInstance().addActor(popup);
			popup.clearActions();
			popup.setPosition(480.0f, (800.0f - popup.height) / 2.0f);
			popup.addAction(Actions.sequence(Actions.delay(0.5f), Actions.moveBy((480.0f - popup.width) / 2.0f - 10.0f - 480.0f, 0.0f, 0.2f, Interpolation.smooth), Actions.moveBy(20.0f, 0.0f, 0.08f, null), Actions.moveBy(-15.0f, 0.0f, 0.08f, null), Actions.moveBy(5.0f, 0.0f, 0.08f, null), Actions.delay(0.8f), Actions.moveBy(-800.0f, 0.0f, 0.2f, Interpolation.pow2In), Actions.delay(0.5f), Actions.run(popup)));
			SoundEffects.playSound(38);
		}
	}
	
	@Override
	public final boolean isPlayable(final int column, final int row) {
		// Input is taken only while this stage is current and the cell is valid on the board.
		return this.isActive() && this.board.isValidCell(column, row);
	}
	
	@Override
	public final boolean isOccupied(final int column, final int row) {
		// True when the selector indicator is on this valid cell.
		return this.board.isValidCell(column, row) && this.board.selectorIndicator.column == column && this.board.selectorIndicator.row == row;
	}
	
	@Override
	public final void clearSelection() {
		this.board.selectorIndicator.reset();
	}
	
	@Override
	public final boolean trySwap(final int column1, final int row1, final int column2, final int row2) {
		// Cell centres are turned into screen pixels so the screen can check that both lie in its
		// touch area.
		final float cellCenterX = cellCenterX(column1);
		final float cellCenterY = cellCenterY(row1);
		final float cellCenterX2 = cellCenterX(column2);
		final float cellCenterY2 = cellCenterY(row2);
		if (this.gameScreen.isTouchInside(cellCenterX, cellCenterY) && this.gameScreen.isTouchInside(cellCenterX2, cellCenterY2)) {
			final SwapButton swapButton = this.gameScreen.hud.swapButton;
			boolean swapperUsed = false;
			// An active swapper is used up and counted as soon as both centres pass, before the
			// cells and walls are checked below.
			if (swapButton.active) {
				swapButton.setActive(false);
				GameCore.getInstance().getSettings().setSwapperCount(GameCore.getInstance().getSettings().getSwapperCount() - 1);
				swapButton.updateCount();
				final String string = "WORLD: <" + GameCore.getInstance().getSettings().currentWorld.name + ">" + ", level: " + GameCore.getInstance().getSettings().levelIndex;
				GameCore.getInstance().trackEvent("GAMEPLAY", "USE SWAPPER", string);
				swapperUsed = true;
			}
			final ActionScheduler scheduler = this.board.swapHandler;
			// A swap is queued only when both cells are active and no wall lies between them; the
			// pending state records both cells and whether the swapper was used.
			if (scheduler.board.isActiveAt(column1, row1) && scheduler.board.isActiveAt(column2, row2) && scheduler.walls.canMove(column1, row1, column2, row2)) {
				final PendingMatchState pending = new PendingMatchState(scheduler, (byte)0);
				pending.selectedCol = column1;
				pending.selectedRow = row1;
				pending.targetCol = column2;
				pending.targetRow = row2;
				pending.swapperUsed = swapperUsed;
				scheduler.queue.append(pending);
				return true;
			}
		}
		// False covers a touch outside the area, an inactive cell and a blocking wall.
		return false;
	}
	
	@Override
	public final void selectCell(final int column, final int row) {
		boolean hit = true;
		// With the hammer active, a cell with state ≠ 0 is hit first; otherwise a movable piece
		// whose colour index is not 7 is locked, shown with the effect, hit and queued to match;
		// otherwise an empty cell with turns left is hit; anything else is a miss.
		if (this.gameScreen.hud.hammerButton.active) {
			if (this.board.isValidCell(column, row)) {
				final Cell cell = this.board.getCell(column, row);
				final Tile piece = cell.piece;
				if (cell.state != 0) {
					cell.scheduleHit(0.0f);
				} else if (piece != null) {
					if (Tile.isMovable(piece) && piece.colorIndex != 7) {
						piece.setLocked(true);
						HammerEffect.play(piece);
						cell.scheduleHit(0.0f);
						piece.queueMatch();
					} else {
						hit = false;
					}
				} else if (cell.remainingTurns > 0) {
					cell.scheduleHit(0.0f);
				} else {
					hit = false;
				}
			} else {
				hit = false;
			}
			// gameplayState.hammerCount falls only on a hit, while the button, the settings count
			// and the tracking event are updated on every hammer tap.
			if (hit && GameCore.gameplayState.hammerCount > 0) {
				--GameCore.gameplayState.hammerCount;
			}
			this.gameScreen.hud.hammerButton.setActive(false);
			GameCore.getInstance().getSettings().setHammerCount(GameCore.getInstance().getSettings().getHammerCount() - 1);
			this.gameScreen.hud.hammerButton.updateCount();
			final String string = "WORLD: <" + GameCore.getInstance().getSettings().currentWorld.name + ">" + ", level: " + GameCore.getInstance().getSettings().levelIndex;
			GameCore.getInstance().trackEvent("GAMEPLAY", "USE HAMMER", string);
		} else {
			final GameplayScreen board = this.board;
			// Without the hammer, a tap on a swappable cell moves the selector there, shows it and
			// restarts its timer.
			if (board.isValidCell(column, row) && GameplayScreen.canSwap(board.getCell(column, row))) {
				final SelectorIndicator selector = board.selectorIndicator;
				selector.column = column;
				selector.row = row;
				selector.setX(Board.cellCenterX(column));
				selector.setY(Board.cellCenterY(row));
				selector.visible = true;
				selector.time = 0.0f;
			}
		}
	}
	
	@Override
	public final boolean handle(final com.badlogic.gdx.scenes.scene2d.Event event) {
		boolean handled = false;
		// Only BaseGroup events aimed at a HitBlocker on the active stage are handled, and the
		// blocker's index picks the button.
		if (this.isActive() && event instanceof BaseGroup) {
			if (event.target instanceof HitBlocker) {
				switch (((HitBlocker)event.target).index) {
				case 0:
					handled = true;
					SoundEffects.playSound(16);
					this.gameScreen.showPauseDialog();
					break;
				case 1:
					handled = true;
					boolean hintShown = false;
					final AnimationTimings cooldownTracker = this.cooldownTracker;
					// The hint button works only once the cooldown has run out, and the click
					// sound plays only when a hint is shown.
					if (cooldownTracker.cooldown <= 0.0f) {
						cooldownTracker.stage.board.showHint();
						cooldownTracker.restart();
						hintShown = true;
					}
					if (hintShown) {
						SoundEffects.playSound(16);
						break;
					}
					break;
				case 2:
					handled = true;
					SoundEffects.playSound(16);
					if (GameCore.gameplayState.boosterCount > 0) {
						this.useBooster();
						break;
					}
					break;
				case 3:
					handled = true;
					SoundEffects.playSound(16);
					break;
				case 4:
					handled = true;
					SoundEffects.playSound(16);
					// Shuffling needs a shuffle left, no banner (phase 0) and a settled board; the
					// count falls only when all three hold.
					if (GameCore.gameplayState.shuffleCount > 0 && this.phase == 0 && this.board.isIdle()) {
						this.board.shuffleIfStuck();
						--GameCore.gameplayState.shuffleCount;
						break;
					}
					break;
				case 5:
					handled = true;
					SoundEffects.playSound(16);
					break;
				default:
					break;
				}
			}
		}
		// True for blocker indices 0–5 even when the button does nothing.
		return handled;
	}

	public final void onTurnEnd(final boolean freeMove) {
		// Any finished turn restarts the 8 s idle countdown for hints.
		this.cooldownTracker.idleTime = 8.0f;
		if (freeMove) {
			// A free move uses up one free move, floored at 0, and skips the move count and the
			// spreader.
			if (GameCore.gameplayState.freeMoves > 0) {
				--GameCore.gameplayState.freeMoves;
			}
		} else if (GameCore.gameplayState.isLevelsMode()) {
			// Moves fall only with the arcade setting on and a move-limited level, and never below
			// 0.
			if (GameCore.getInstance().getSettings().isArcadeMode() && GameSession.currentState.getLimitType() == LevelCategory.MOVES && GameSession.movesLeft > 0) {
				--GameSession.movesLeft;
			}
			final PowerUpSpawner powerUps = this.board.iceSpreader;
			// First counted turn only arms the spreader; from the second on, spreadDue is set
			// every turn until restartLevel clears both flags.
			if (powerUps.armed) {
				powerUps.spreadDue = true;
			}
			powerUps.armed = true;
		}
	}
	
	public final boolean isPlaying() {
		// True only when no id is held by a banner, a level end or another blocker.
		return !this.idAllocator.hasValues();
	}
	
	public final void useBooster() {
		// Only a movable plain tile is picked; with none found, nothing happens and no booster is
		// used.
		final Tile tile = this.pickCandidate(true);
		if (tile != null) {
			tile.setLocked(true);
			tile.lock();
			final com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction shrink = Actions.scaleTo(0.0f, 0.0f, 0.2f, Interpolation.pow2Out);
			final com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fadeOut = Actions.action(com.badlogic.gdx.scenes.scene2d.actions.AlphaAction.class);
			fadeOut.alpha = 0.0f;
			fadeOut.duration = 0.2f;
			fadeOut.interpolation = Interpolation.pow2Out;
			final ParallelAction hide = Actions.parallel(shrink, fadeOut);
			final ShowHintAction hint = new ShowHintAction();
			final com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction grow = Actions.scaleTo(1.0f, 1.0f, 0.3f, Interpolation.pow2Out);
			final com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fadeIn = Actions.action(com.badlogic.gdx.scenes.scene2d.actions.AlphaAction.class);
			fadeIn.alpha = 1.0f;
			fadeIn.duration = 0.3f;
			fadeIn.interpolation = Interpolation.pow2Out;
			// The tile shrinks and fades in 0.2 s, then shows the hint while growing and fading
			// back in over 0.3 s, and ResetBoardAction runs last.
			tile.addAction(Actions.sequence(hide, Actions.parallel(hint, grow, fadeIn), new ResetBoardAction()));
			--GameCore.gameplayState.boosterCount;
		}
	}

	/**
	 * Run once after the screen is built; the viewport and the board are brought up to date by
	 * every frame's render, so nothing is left to do here.
	 */
	public final void update() {
	}

	public static GameplayStage getInstance() {
		// Static access that banners and helpers use; it returns the inputHandler field of
		// GameCore's game screen.
		return GameCore.getInstance().gameScreen.inputHandler;
	}
	
}
