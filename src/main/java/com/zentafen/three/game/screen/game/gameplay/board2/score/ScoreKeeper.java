/*
 * Turns matches and cascades into score, combo and chain state, all held in static fields shared
 * by the whole game. During a frame, computeBonus and awardMatch only add to the pending counters,
 * and update later folds them into comboLevel, chainCount and bonusTotal before clearing them, so
 * pending values take effect only when update runs. Points reach the visible score through
 * addScore, which picks the counter for the active game mode. Each stage popup shown here calls
 * reset when it finishes.
 */
package com.zentafen.three.game.screen.game.gameplay.board2.score;

import com.badlogic.gdx.math.MathUtils;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.gameplay.board2.GameMode;
import com.zentafen.three.game.screen.game.gameplay.board2.LevelCategory;
import com.zentafen.three.game.screen.game.gameplay.effects.combo.ComboLabel;
import com.zentafen.three.game.screen.game.gameplay.effect.score.ScorePopup;
import com.zentafen.three.game.screen.game.gameplay.effects.praise.PraiseLabel;
import com.zentafen.three.game.screen.game.gameplay.session.GameSession;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;
import com.zentafen.three.game.screen.game.gameplay.tile.Tile;

public final class ScoreKeeper
{
	/**
	 * Raised by each frame's pending matches in update, or replaced by pendingChain when a cascade
	 * happened that frame.
	 */
	private static int comboLevel;
	private static float comboTimer;
	/**
	 * Counts frames that had a cascade; cleared after more than 1.8 of idle time or by reset.
	 */
	private static int chainCount;
	private static float idleTime;
	/**
	 * Per-frame accumulators; update reads all three and then sets them back to zero.
	 */
	private static int pendingMatches;
	private static int pendingPoints;
	private static int pendingChain;
	/**
	 * Sum of pendingPoints over the current chain, cleared together with chainCount.
	 */
	private static int bonusTotal;

	/**
	 * Both bonus ladders in computeBonus index this table; their bounds checks keep the index
	 * within 0..6.
	 */
	private static final int[] CHAIN_BONUS = { 50, 100, 150, 200, 300, 400, 500 };

	public static int pointsForLength(int matchLength)
	{
		// Example: a length of 3 or less gives 50, exactly 4 gives 100, and 5 or more gives 200.
		return matchLength <= 3 ? 50 : matchLength == 4 ? 100 : 200;
	}

	// Bonus for the running match count plus the cascade chain bonus.
	public static int computeBonus(int baseScore, boolean cascadeHit)
	{
		if (cascadeHit)
		{
			pendingChain += 1;
		}
		else
		{
			pendingMatches += 1;
		}

		pendingPoints += baseScore;

		// A cascade uses only this frame's chain count; a normal match adds this frame's matches
		// to the combo level carried from earlier frames.
		int bonus =
			cascadeHit ? pendingChain : comboLevel + pendingMatches;

		int extra;
		if (bonus < 2)
		{
			extra = 0;
		}
		else if (bonus < 9)
		{
			// Example: bonus 2 gives CHAIN_BONUS[0] = 50, bonus 8 gives CHAIN_BONUS[6] = 500, and
			// 9 or more is capped at 500.
			extra = CHAIN_BONUS[(bonus - 2)];
		}
		else
		{
			extra = 500;
		}

		// chainCount only grows in update, so a cascade counts the step that update has not yet
		// added.
		int chainTotal = cascadeHit ? chainCount + 1 : chainCount;
		int chainBonus;
		if (chainTotal < 3)
		{
			chainBonus = 0;
		}
		else if (chainTotal < 10)
		{
			// Example: chainCount 2 with a cascade gives chainTotal 3 and 50; if pendingChain has
			// just become 3, the first ladder adds CHAIN_BONUS[1] = 100, so 150 is returned.
			chainBonus = CHAIN_BONUS[chainTotal - 3];
		}
		else
		{
			chainBonus = 500;
		}

		// The bonus is only returned and never added to the score here, while baseScore has
		// already gone into pendingPoints.
		return chainBonus + extra;
	}

	public static int pointsForGemType(Tile tile)
	{
		switch (tile.kind)
		{
		case 4:
			return 1000;
		case 1:
			return 300;
		case 2:
		case 3:
			return 200;
		case 9:
			return 100;
		}
		// Any kind not listed above earns no points.
		return 0;
	}

	public static void awardBaseBonus()
	{
		addScore(50);
	}

	public static void update(float delta)
	{
		// Read once, so the praise label gets the combo level both before and after this frame's
		// matches.
		int pending = pendingMatches;

		if (pending > 0)
		{
			int oldCombo = comboLevel;
			comboLevel += pending;
			PraiseLabel.spawnPraise(comboLevel, oldCombo);

			// Fires only on the frame comboLevel crosses bonusCombo from below, so kind 9 is
			// queued once per crossing.
			if ((GameCore.gameplayState.isLevelsMode()) && (comboLevel >= GameSession.bonusCombo) && (oldCombo < GameSession.bonusCombo))
			{
				GameplayStage.getInstance().board.addPendingKind(9);
			}
		}

		if (pendingChain > 0)
		{
			// A cascade replaces the combo level just raised above with this frame's chain count.
			comboLevel = pendingChain;
		}

		if (pendingChain > 0)
		{
			chainCount += 1;
			idleTime = 0.0F;
			ComboLabel.showCombo(chainCount);
		}
		else if (pendingMatches > 0)
		{
			idleTime = 0.0F;
		}
		else if ((chainCount != 0) && (GameplayStage.getInstance().isPlaying()))
		{
			// Idle time grows only while a chain is open and the stage reports playing; once it
			// passes 1.8 the chain and its bonus total end.
			idleTime += delta;
			if (idleTime > 1.8F)
			{
				chainCount = 0;
				bonusTotal = 0;
			}
		}

		// Added every frame, including the frame on which the chain was just cleared.
		bonusTotal += pendingPoints;

		boolean timedMode = GameCore.gameplayState.activeMode == GameMode.TIMED;

		// Banner rolls happen in timed mode, or in a level with a timed limit that has not ended.
		if ((timedMode) || ((GameCore.gameplayState.isLevelsMode()) && (GameSession.currentState.getLimitType() == LevelCategory.TIMED) && (!GameSession.levelEnded)))
		{
			if (comboTimer > 0.0F)
			{
				comboTimer -= delta;
			}
			else
			{
				// Each point gives a 1 in 100 chance of a banner, then a 5 second pause.
				for (int i = 0; i < pendingPoints; i++)
				{
					// MathUtils.random(99) is taken as returning 0..99, so each point has roughly a 1 in 100
					// chance.
					if (MathUtils.random(99) == 0)
					{
						GameplayStage.getInstance().board.addPendingKind(8);
						comboTimer = 5.0F;
						// Stopping here keeps it to one banner per frame.
						break;
					}
				}
			}
		}

		// Cleared last so every step above sees this frame's values; clearing earlier would lose
		// them.
		pendingChain = 0;
		pendingMatches = 0;
		pendingPoints = 0;
	}

	public static void showPopupScore(int scoreValue, float x, float y, int colorId)
	{
		addScore(scoreValue);
		ScorePopup.show(scoreValue, x, y, colorId);
	}

	public static void awardMatch(Tile tile, int v)
	{
		// This adds 1 per match while computeBonus adds baseScore, so how many banner rolls a
		// frame gets depends on which of the two ran.
		pendingPoints += 1;

		int scoreValue = pointsForGemType(tile) + v;

		// The popup sits 30 units right of and above the tile's position; the score is added
		// before the popup appears.
		showPopupScore(scoreValue, tile.x + 30.0F, tile.y + 30.0F, tile.colorIndex);
	}

	public static void reset()
	{
		// Clears every static field, so no combo, chain or timer carries into whatever runs next.
		chainCount = 0;
		comboLevel = 0;
		bonusTotal = 0;
		pendingChain = 0;
		pendingMatches = 0;
		pendingPoints = 0;
		idleTime = 0.0F;
		comboTimer = 0.0F;
	}

	private static void addScore(int value)
	{
		int mode = GameCore.gameplayState.activeMode;
		// Modes other than these three add nothing to any score.
		if (mode == GameMode.CLASSIC)
		{
			GameCore.gameplayState.movesCounter.score += value;
			GameCore.gameplayState.movesCounter.totalScore += value;
		}
		else if (mode == GameMode.TIMED)
		{
			GameCore.gameplayState.timedCounter.score += value;
			GameCore.gameplayState.timedCounter.totalScore += value;
		}
		else if (mode == GameMode.ARCADE)
		{
			GameSession.lastScore += value;
		}
	}
}
