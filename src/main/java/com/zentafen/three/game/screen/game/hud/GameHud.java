/*
 * Lays out the in-game heads-up display over the whole screen: a top bar, a lower border, a
 * blinking warning frame, the score panel, a pause button, a row of four booster buttons plus a
 * hint button, and a goal panel. Every position is derived from the screen size around a centred
 * square whose side equals the screen width. The click listeners keep a reference back to this
 * HUD. Gameplay code drives it through setCounterValue, setProgress and setWarningVisible.
 */
package com.zentafen.three.game.screen.game.hud;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Scaling;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.screen.button.effect.ScalePressListener;
import com.zentafen.three.game.screen.button.effect.ColorFlashListener;
import com.zentafen.three.game.screen.game.gameplay.popups.overlay.HudOverlay;
import com.zentafen.three.game.screen.game.gameplay.assets.SoundEffects;
import com.zentafen.three.game.screen.game.hud.panel.LevelScorePanel;
import com.zentafen.three.game.screen.game.hud.panel.ScoreCountAction;

public final class GameHud extends Group {
    public Group topBar;
    public Image lowerBorder;
    public Image pauseButton;
    public TimeBar timeBar;
    public GoalPanel goalPanel;
    public LevelScorePanel scorePanel;
    public Image hintButton;
    public HammerButton hammerButton;
    public DiamondsButton diamondsButton;
    public SwapButton swapButton;
    public RedistributeButton redistributeButton;
    public MovesPanel movesPanel;
    public HudOverlay overlay;
    public com.zentafen.three.game.screen.game.gameplay.widgets.timebar.TimeBar timeModeBar;
    /**
     * Holds both blinking warning images, so a single visibility flag shows or hides them
     * together.
     */
    private Group warningGroup;
    /**
     * Starts at -1, so the first setProgress call with any non-negative value animates.
     */
    private int lastProgress = -1;

    public GameHud() {
        transform = false;
        // childrenOnly lets touches reach the buttons, while empty HUD areas are not hit and pass
        // on to actors below.
        touchable = com.badlogic.gdx.scenes.scene2d.Touchable.childrenOnly;
        float screenWidth = com.badlogic.gdx.Gdx.graphics.getWidth();
        float screenHeight = com.badlogic.gdx.Gdx.graphics.getHeight();
        setSize(screenWidth, screenHeight);
        topBar = new Group();
        topBar.setSize(screenWidth, screenWidth * 0.2f);
        // The top bar starts just above the centred square: screen centre plus half the width,
        // e.g. 640 + 360 = 1000 on a 720×1280 screen.
        topBar.setY(screenHeight / 2.0f + screenWidth / 2.0f);
        addActor(topBar);

        final float BORDER_HEIGHT = 0.03f;
        lowerBorder = new Image(GameCore.getInstance().getTextureRegion("game-screen", "lower-border"));
        lowerBorder.setScaling(Scaling.fit);
        // Alignment 3 is top-centre, so the fitted image hugs the top of its box.
        lowerBorder.align = 3;
        float heightLower = screenWidth * BORDER_HEIGHT;
        lowerBorder.setSize(width, heightLower);
        // The border's top edge meets the bottom of the centred square, e.g. y = 1280/2 − 720/2 =
        // 280 on a 720×1280 screen.
        lowerBorder.setY(screenHeight / 2.0f - screenWidth / 2.0f - lowerBorder.height);
        addActor(lowerBorder);
        // Outside arcade mode the border is raised by 5% of HUD width, and the booster row follows
        // it because its y is taken from the border further down.
        if (!GameCore.getInstance().getSettings().isArcadeMode()) {
            lowerBorder.moveBy(0.0f, width * 0.05f);
        }

        warningGroup = new Group();
        warningGroup.setSize(screenWidth, screenWidth);
        // Alignment 1 centres the square warning group on the HUD, over the board area.
        warningGroup.setPosition(width / 2.0f, height / 2.0f, 1);
        addActor(warningGroup);

        Image topWarning = new Image(
                GameCore.getInstance().getTextureRegion("game-screen", "border_warning_above")
        );
        // Fades out and back in, 0.5 s each way, looping without end.
        topWarning.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.forever(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(0.0f, 0.5f, null), com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(1.0f, 0.5f, null))));
        topWarning.setSize(warningGroup.width, warningGroup.height);
        // The top image is as tall as the square and starts 6% of that height above the square's
        // top edge.
        topWarning.setY(warningGroup.height * 1.06f);
        warningGroup.addActor(topWarning);

        Image bottomWarning = new Image(
                GameCore.getInstance().getTextureRegion("game-screen", "border_warning_below")
        );
        bottomWarning.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.forever(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(0.0f, 0.5f, null), com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(1.0f, 0.5f, null))));
        bottomWarning.setSize(warningGroup.width, warningGroup.height * 0.1f);
        // The bottom strip is 10% of the square tall: with y = −0.1h + 0.06h it hangs 0.04h below
        // the square and overlaps it by 0.06h.
        bottomWarning.setY(-bottomWarning.height + warningGroup.height * 0.06f);
        warningGroup.addActor(bottomWarning);

        scorePanel = new LevelScorePanel();
        addActor(scorePanel);

        float buttonSize = screenWidth * 0.14f;
        pauseButton = new Image(GameCore.getInstance()
                .getTextureRegion("game-screen", "pause-button"));
        pauseButton.setScaling(Scaling.fit);
        pauseButton.setSize(buttonSize, buttonSize);
        pauseButton.addListener(new ColorFlashListener());
        // Centred horizontally, with the top edge at 98.5% of HUD height.
        float pauseX = (width - pauseButton.width) / 2.0f;
        float pauseY = 0.985f * height - pauseButton.height;
        pauseButton.setPosition(pauseX, pauseY);
        addActor(pauseButton);
        pauseButton.addListener(new PauseClickListener(this));
        pauseButton.addListener(new ScalePressListener());

        float boostButtonSize = 0.12f * com.badlogic.gdx.Gdx.graphics.getWidth();
        float spaceBetweenBoosters = com.badlogic.gdx.Gdx.graphics.getWidth() * 0.02f;
        float fromSideBoostWidth = width * 0.05f;
        // The booster row's bottom sits 1.3 button heights below the lower border, which leaves a
        // 0.3-button gap under the border.
        float boostYOffset = lowerBorder.y - 1.3f * boostButtonSize;
        diamondsButton = new DiamondsButton();
        diamondsButton.addListener(new DiamondClickListener(this));
        diamondsButton.setPosition(fromSideBoostWidth, boostYOffset);
        addActor(diamondsButton);

        hammerButton = new HammerButton();
        // Each booster starts at the previous one's right edge plus a 2% gap, so the order here
        // sets the row order; e.g. at 720 wide the buttons are 86.4 units with 14.4-unit gaps,
        // starting at x 36.
        hammerButton.setPosition(diamondsButton.getRight() + spaceBetweenBoosters, boostYOffset);
        addActor(hammerButton);

        swapButton = new SwapButton();
        swapButton.setPosition(hammerButton.getRight() + spaceBetweenBoosters, boostYOffset);
        addActor(swapButton);

        redistributeButton = new RedistributeButton();
        redistributeButton.setPosition(swapButton.getRight() + spaceBetweenBoosters, boostYOffset);
        addActor(redistributeButton);

        hintButton = new Image(
                GameCore.getInstance().getTextureRegion("game-screen", "hint-button")
        );
        hintButton.addListener(new HintClickListener(this));
        // The hint button is 2.54 times as wide as it is tall and is right-aligned to 95% of HUD
        // width, matching the 5% left margin of the boosters.
        hintButton.setSize(boostButtonSize * 2.54f, boostButtonSize);
        hintButton.setScaling(Scaling.fit);
        hintButton.addListener(new ColorFlashListener());
        hintButton.setPosition(width * 0.95f - hintButton.width, boostYOffset);
        addActor(hintButton);

        diamondsButton.addListener(new ScalePressListener());
        hammerButton.addListener(new ScalePressListener());
        swapButton.addListener(new ScalePressListener());
        redistributeButton.addListener(new ScalePressListener());
        hintButton.addListener(new ScalePressListener());

        goalPanel = new GoalPanel();
        // Pins the goal panel to the HUD's top-right corner.
        float goalOffsetX = width - goalPanel.width;
        float goalOffsetY = height - goalPanel.height;
        goalPanel.setPosition(goalOffsetX, goalOffsetY);
        addActor(goalPanel);

        // Hiding the frame at the end of construction also calls stopWarning on the sound effects.
        setWarningVisible(false);
    }

    /**
     * Writes the maximum score into the score panel's label straight away, with no animation.
     */
    public final void setCounterValue(int maxScore) {
        scorePanel.maxScoreLabel.setText(Integer.toString(maxScore));
    }

    /**
     * Skips repeated values, so an unchanged score does not stack count animations; a new value
     * starts a 0.3 s ScoreCountAction that moves the score label toward newProgress.
     */
    public final void setProgress(int newProgress) {
        if (newProgress != lastProgress) {
            lastProgress = newProgress;
            ScoreCountAction action = new ScoreCountAction(scorePanel.scoreLabel, newProgress);
            action.duration = 0.3f;
            scorePanel.scoreLabel.addAction(action);
        }
    }

    /**
     * Keeps the warning frame and the warning sound in step; each call with true calls playWarning
     * again.
     */
    public final void setWarningVisible(boolean visible) {
        warningGroup.visible = visible;
        if (visible) {
            SoundEffects.playWarning();
        } else {
            SoundEffects.stopWarning();
        }
    }
}
