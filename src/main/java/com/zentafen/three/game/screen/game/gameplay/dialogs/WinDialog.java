/*
 * Builds the level-complete dialog: a title icon, replay and next buttons, the level's high score,
 * the new score counting up from zero, and three stars that fade and shrink into place. All values
 * are read once in the constructor from the settings' current world and level index and from
 * GameSession.lastScore. Positions are fractions of the panel's width and height.
 */
package com.zentafen.three.game.screen.game.gameplay.dialogs;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.game.hud.panel.ScoreCountAction;
import com.zentafen.three.game.screen.game.gameplay.board2.LevelHelper;
import com.zentafen.three.game.screen.game.gameplay.session.GameSession;
import com.zentafen.three.game.screen.button.effect.ClickSoundListener;
import com.zentafen.three.game.screen.button.effect.ColorFlashListener;

public final class WinDialog extends DialogBase {
	public WinDialog() {
		name = "win-dialog";

		setIcon(GameCore.getInstance().getTextureRegion("ui", "level-completed-text"));
		iconImage.setX(panel.width * 0.01f);
		iconImage.moveBy(0, -panel.height * 0.01f);
		iconImage.setScale(0.95f);

		float buttonInset = panel.width * 0.07f;
		Actor replayButton = createButton("replay-button", new ReplayListener2(this));
		replayButton.setX(buttonInset);

		Actor nextButton = createButton("next-button", new NextListener(this));
		// Mirrors the replay button's left inset on the right edge of the panel.
		nextButton.setX(panel.width - nextButton.width - buttonInset);

		int completedLevel = GameCore.getInstance().getSettings().levelIndex;
		int worldLevelCount = GameCore.getInstance().getSettings().currentWorld.levels.size;
		// Array.peek returns the last world, so this tests whether the current world is the final
		// one.
		boolean isLastWorld = GameCore.getInstance().getSettings().currentWorld.name.equals(GameCore.getInstance().gameInfo.worlds.peek().name);
		// Hiding the button here keeps NextListener from asking for a world after the last one.
		if (completedLevel == worldLevelCount && isLastWorld) {
			nextButton.visible = false;
		}

		int score = GameSession.lastScore;

		String worldName = GameCore.getInstance().getSettings().currentWorld.name;
		int levelIndex = GameCore.getInstance().getSettings().levelIndex;
		int highScore = GameCore.getInstance().getSettings().getLevelScore(worldName, levelIndex);

		float x = panel.width * 0.1f;
		float y = panel.height * 0.3f;

		Actor highScoreIcon = createIcon("high-score-text");
		highScoreIcon.setPosition(x, y);

		Label highScoreLabel = createText(Integer.toString(highScore));
		highScoreLabel.setPosition(panel.width * 0.45f + x, y);

		// Scene2d's y axis points up, so the score row sits above the high-score row.
		y += panel.height * 0.1f;

		Actor scoreIcon = createIcon("score-text");
		scoreIcon.setScale(0.85f);
		scoreIcon.setPosition(x, y);

		// The label starts at "0" and the action is given the final score and a one-second
		// duration.
		Label scoreLabel = createText("0");
		ScoreCountAction scoreCountAction = new ScoreCountAction(scoreLabel, score);
		scoreCountAction.duration = 1;
		scoreLabel.addAction(scoreCountAction);
		scoreLabel.setPosition(highScoreLabel.x, y);

		int count = LevelHelper.getStarCount(score);
		x = panel.width * 0.2f;
		y = panel.height * 0.55f;
		// The three star positions are left, a raised middle, and right. With a panel width of
		// 100, x is 20, the middle is (100 - 20) / 2 = 40 and the right is 80 - 20 = 60, so the
		// 20-wide stars cover 20-40, 40-60 and 60-80.
		float[][] points = {
			{ x, y },
			{ (panel.width - panel.width * 0.2f) / 2, y + panel.height * 0.1f },
			{ panel.width * 0.8f - x, y }
		};

		for (int i = 1; i <= 3; i++) {
			// Stars up to the earned count use the full texture and the rest the empty one; a
			// count of 0 shows three empty stars.
			boolean full = i <= count;
			Image star = new Image(GameCore.getInstance().getTextureRegion("ui", "star" + (full ? "-full" : "")));
			star.setSize(panel.width * 0.2f, panel.width * 0.2f);
			star.setScaling(Scaling.fit);
			star.h();
			// Each star starts transparent at four times its size, then fades in over 0.5 s while
			// shrinking to normal size over 0.2 s.
			star.color.a = 0;
			star.setScale(4);
			star.addAction(Actions.parallel(
					Actions.alpha(1f, 0.5f, null),
					Actions.scaleTo(1f, 1f, 0.2f, null)));
			panel.addActor(star);
			star.setPosition(points[i - 1][0], points[i - 1][1]);
		}
	}

	private Actor createButton(String regionName, ClickListener listener) {
		Image button = new Image(GameCore.getInstance().getTextureRegion("ui", regionName));
		button.setScaling(Scaling.fit);
		// Buttons are 40% of the panel width, with height at 0.44 of that width, and sit near the
		// panel's bottom edge.
		button.setSize(panel.width * 0.4f, panel.width * 0.4f * 0.440f);
		button.h();
		button.setY(panel.height * 0.05f);
		button.addListener(new ColorFlashListener());
		button.addListener(new ClickSoundListener());
		// The given listener is added after the flash and sound listeners.
		button.addListener(listener);
		panel.addActor(button);
		return button;
	}

	private Image createIcon(String regionName) {
		Image icon = new Image(GameCore.getInstance().getTextureRegion("ui", regionName));
		icon.setScaling(Scaling.fit);
		icon.align = 5;
		icon.setSize(panel.width * 0.4f, panel.height * 0.07f);
		icon.h();
		panel.addActor(icon);
		return icon;
	}

	private Label createText(String text) {
		com.badlogic.gdx.graphics.g2d.BitmapFont font = GameCore.getInstance().fontManager.getFont("game-dialog-font", GameCore.getInstance().assetLoader.get("ui"));
		LabelStyle labelStyle = new LabelStyle(font, com.badlogic.gdx.graphics.Color.WHITE);

		Label label = new Label(text, labelStyle);
		label.setSize(panel.width * 0.4f, panel.height * 0.07f);
		// Text scales with screen width; for example, a 1400-pixel-wide screen gives a font scale
		// of 2.
		label.setFontScale(com.badlogic.gdx.Gdx.graphics.getWidth() / 700f);
		label.setAlignment(9);
		panel.addActor(label);
		return label;
	}
}
