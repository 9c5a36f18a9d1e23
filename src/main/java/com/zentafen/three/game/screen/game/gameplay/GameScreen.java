/*
 * Runs the gameplay screen. buildScreen assembles the HUD, the gameplay stage, an optional
 * tutorial help definition and the background, depending on whether arcade mode is on. Each frame,
 * render draws the background, every stage in the stages list and the root stage, then pushes
 * session values from GameSession and the level controller into the HUD. In levels mode it drives
 * the time bar or the moves panel plus the goal counters; otherwise it feeds the timed counter
 * into the time-mode bar and the low-progress warning. The help layer is stepped by move number
 * and filters touches through isTouchInside, and pause, resume and back-press all go through the
 * pause dialog.
 */
package com.zentafen.three.game.screen.game.gameplay;

import lib.screens.manager.core.base.api.BaseScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.utils.Scaling;
import com.zentafen.three.game.GameCore;
import com.zentafen.three.game.resources.TextureHolder;
import com.zentafen.three.game.screen.game.level.LevelData;
import com.zentafen.three.game.screen.game.gameplay.board2.LevelCategory;
import com.zentafen.three.game.screen.game.gameplay.board2.LevelHelper;
import com.zentafen.three.game.screen.game.gameplay.board2.ScoreFormula;
import com.zentafen.three.game.screen.game.gameplay.dialogs.DialogBase;
import com.zentafen.three.game.screen.game.gameplay.dialogs.FailDialog;
import com.zentafen.three.game.screen.game.gameplay.dialogs.PauseDialog;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;
import com.zentafen.three.game.screen.game.gameplay.session.GameSession;
import com.zentafen.three.game.screen.game.gameplay.session.LevelController;
import com.zentafen.three.game.screen.game.gameplay.util.help.HelpItemDef;
import com.zentafen.three.game.screen.game.gameplay.util.help.HelpLayer;
import com.zentafen.three.game.screen.game.gameplay.util.help.HelpLayerDef;
import com.zentafen.three.game.screen.game.hud.GameHud;
import com.zentafen.three.game.screen.game.hud.GoalPanel;
import com.zentafen.three.game.screen.game.hud.MovesPanel;
import com.zentafen.three.game.screen.game.hud.TimeBar;

public class GameScreen extends BaseScreen
{
    /**
     * Batch of the root stage, taken in buildScreen; render uses it only to draw the full-screen
     * background before the stages.
     */
    private Batch batch;
    /**
     * Gameplay stage created in buildScreen and put first in stages; its phase gates the pause
     * dialog, the help layer and the warning.
     */
    public GameplayStage inputHandler;
    public GameHud hud;
    /**
     * Set when the pause dialog is added and cleared when togglePauseDialog animates it out;
     * resume does not open another dialog while it is true.
     */
    public boolean paused;
    /**
     * Tutorial definition read from JSON in buildScreen; it stays null when arcade mode is off or
     * no tutorial file exists, and then render does no help stepping at all.
     */
    private HelpLayerDef helpLayerDef;
    private Image background;
    /**
     * Stages drawn after the background in list order; peek returns the last one, which getStage
     * and show treat as the current gameplay input stage.
     */
    private com.badlogic.gdx.utils.Array<Stage> stages = new com.badlogic.gdx.utils.Array<>(2);
    /**
     * Move number the help layer was last stepped for; a new help item is looked up only when
     * GameSession's move number differs from it.
     */
    private int lastHelpIndex = 0;
    /**
     * Last value handed to hud.setWarningVisible, so the HUD is called only when the value
     * changes.
     */
    private boolean helpVisible;
    HelpLayer helpLayer = new HelpLayer();

    public GameScreen()
    {
        setBatch(GameCore.getInstance().batch);
    }

    @Override
    public final void show()
    {
        super.show();
        // The root stage (HUD and dialogs) is listed first, so InputMultiplexer offers each event
        // to it before the current gameplay stage.
        Gdx.input.setInputProcessor(new InputMultiplexer(getRootStage(), stages.peek()));
    }

    @Override
    public final void render(float delta)
    {
        Gdx.gl20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        // color and depth buffer bits
        Gdx.gl.glClear(16640);

        batch.begin();

        // The background covers the whole screen, so it is drawn without blending; blending is
        // switched back on before the stages draw.
        batch.disableBlending();

        background.draw(getRootStage().batch, 1.0F);

        batch.enableBlending();

        batch.end();

        // Each stage's viewport is refreshed to the current window size every frame, without
        // recentring the camera, before it acts and draws.
        for(Stage gameStage: stages)
        {
            gameStage.viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false);
            gameStage.act(delta);
            gameStage.draw();
        }

        // The root stage goes last so the HUD and dialogs are drawn over the board.
        getRootStage().viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false);
        getRootStage().act(delta);
        getRootStage().draw();

        if(GameCore.gameplayState.isLevelsMode())
        {
            int time;
            int min;
            int seconds;

            if(LevelHelper.currentLevel.type.getLimitType() == LevelCategory.TIME)
            {
                // Remaining time is truncated to whole seconds; 45.7 becomes 45 and the label
                // below reads 00:45.
                hud.timeBar.currentTime = (int)GameSession.timeLeft;

                time = hud.timeBar.currentTime;
                // Clamped time over maxTime; with maxTime 120 and 45 seconds left the ratio is
                // 0.375.
                float progressRatio = MathUtils.clamp(hud.timeBar.currentTime, 0.0F, hud.timeBar.maxTime)/hud.timeBar.maxTime;

                // Fill geometry is recomputed only when the ratio moves, and is stored on the bar
                // because TimeBar.draw reads these fields.
                if(!MathUtils.isEqual(progressRatio, hud.timeBar.fillRatio))
                {
                    hud.timeBar.fillRatio = progressRatio;
                    // The source width is cut by the same ratio so the texture is cropped rather
                    // than squashed: a 300 px region at 0.375 gives 112 px.
                    hud.timeBar.fillSourceWidth = TimeBar.scaleInt(hud.timeBar.timeLineRegion.regionWidth, progressRatio);
                    // The fill spans at most 65.5% of the bar width starting 16.5% in; its height
                    // and vertical offset are fixed fractions of the bar height.
                    hud.timeBar.fillWidth = progressRatio * (hud.timeBar.width * 0.655F);
                    hud.timeBar.fillOffsetX = hud.timeBar.width * 0.165F;
                    hud.timeBar.fillHeight = hud.timeBar.height * 0.29F;
                    hud.timeBar.fillOffsetY = hud.timeBar.height * 0.23F;
                }
                min = time/60;
                seconds = time%60;
                String text = String.format("%02d:%02d", min, seconds);
                hud.timeBar.timeLabel.setText(text);
            } else
            {
                MovesPanel panel = hud.movesPanel;
                int value = GameSession.movesLeft;
                // Negative move counts are shown as 0; the label is set every frame, but the
                // background region only when the count changes.
                panel.movesLabel.setText(Integer.toString(MathUtils.clamp(value, 0, Integer.MAX_VALUE)));

                if (panel.movesLeft != value) {
                    panel.movesLeft = value;

                    TextureRegion texture;

                    // Counts are bucketed in steps of two: below 2 (negatives included), 2-3, 4-5,
                    // 6-7, 8-9, and 10 or more; for example 5 moves selects movesLessThan6Texture.
                    if (value < 2) {
                        texture = panel.movesLessThan2Texture;
                    } else if (value < 4) {
                        texture = panel.movesLessThan4Texture;
                    } else if (value < 6) {
                        texture = panel.movesLessThan6Texture;
                    } else if (value < 8) {
                        texture = panel.movesLessThan8Texture;
                    } else if (value < 10) {
                        texture = panel.movesLessThan10Texture;
                    } else {
                        texture = panel.movesGoodTexture;
                    }

                    ((TextureRegionDrawable) panel.movesBackground.drawable).setRegion(texture);
                }
            }

            hud.setProgress(GameSession.lastScore);
            GoalPanel goalPanel = hud.goalPanel;
            // Goal counters update only until hasGoals is set when the goal-achieved badge is
            // added below; after that this whole block is skipped.
            if (!goalPanel.hasGoals) {
                switch (SwitchMaps.goalTypes[LevelHelper.currentLevel.type.getGoalType() - 1]) {
                    case 1:
                        // The panel's shared StringBuilder is emptied before forming the
                        // cleared/total text.
                        goalPanel.textBuilder.setLength(0);

                        goalPanel.textBuilder.append(GameSession.bricksCleared).append("/").append(goalPanel.goalCount);

                        goalPanel.secondGoalLabel.setText(goalPanel.textBuilder.toString());
                        break;
                    case 2:
                        // Each object counter is refreshed only when the level asks for that
                        // object, matching the rows buildScreen created for counts above zero.
                        if (LevelHelper.getFirstObjectCount() > 0) {
                            goalPanel.textBuilder.setLength(0);

                            goalPanel.textBuilder.append(GameSession.object1Count).append("/").append(LevelHelper.getFirstObjectCount());

                            goalPanel.thirdGoalLabel.setText(goalPanel.textBuilder.toString());
                        }

                        if (LevelHelper.getSecondObjectCount() > 0) {
                            goalPanel.textBuilder.setLength(0);

                            goalPanel.textBuilder.append(GameSession.object2Count).append("/").append(LevelHelper.getSecondObjectCount());

                            goalPanel.fourthGoalLabel.setText(goalPanel.textBuilder.toString());
                        }

                        break;
                    default:
                        break;
                }

                // When the session reports the goal reached, the badge is added once; it starts at
                // double scale, tilted 10 degrees at 80% alpha, and shrinks to 0.8 over 0.2
                // seconds with a sine ease-out.
                if (GameSession.goalReached && !goalPanel.hasGoals) {
                    goalPanel.hasGoals = true;

                    final Image goalAchievedLabel = new Image(GameCore.getInstance().getTextureRegion("game-screen", "goal-achieved"));
                    goalAchievedLabel.setScaling(Scaling.fit);
                    goalAchievedLabel.setSize(goalPanel.width, goalPanel.height);
                    goalAchievedLabel.h();
                    goalAchievedLabel.setScale(2.0F);
                    goalAchievedLabel.color.a = 0.8F;
                    goalAchievedLabel.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(0.8F, 0.8F, 0.2F, com.badlogic.gdx.math.Interpolation.sineOut));
                    goalAchievedLabel.setRotation(10.0F);
                    goalPanel.addActor(goalAchievedLabel);
                }
            }
        } else
        {
            LevelController controller = GameCore.gameplayState;
            float progress;
            int score;
            if(controller.isLevelsMode())
            {
                score = GameSession.lastScore;

            } else
            {
                score = controller.activeCounter.score;
            }

            hud.setProgress(score);

            // Progress is the timed counter's current value over the bonus score for its level; 30
            // of 200 gives 0.15, which still turns the warning on.
            progress = (float)controller.timedCounter.getCurrent()/ScoreFormula.getBonusScore(controller.timedCounter.level);
            setHelpVisible(progress <= 0.15F);
            hud.timeModeBar.setProgress(progress, false);
            hud.setCounterValue(controller.timedCounter.level);
        }

        if(helpLayerDef != null)
        {
            // While the gameplay stage is in a nonzero phase the layer is only faded out and
            // lastHelpIndex is left alone, so a move change is picked up once the phase returns to
            // 0.
            if(inputHandler.phase != 0)
            {
                if(helpLayer.visible)
                {
                    helpLayer.fadeOut(0.1F);
                }
            } else
            {
                if(GameSession.getMoveNumber() != lastHelpIndex)
                {
                    lastHelpIndex = GameSession.getMoveNumber();
                    // Definitions are keyed by the move number as a string; a move with no entry
                    // just hides the layer.
                    HelpItemDef definition = helpLayerDef.moves.get("" + lastHelpIndex);
                    if(definition == null)
                    {
                        helpLayer.fadeOut(0.2F);
                    } else
                    {
                        // Move 1 shows its help after 0.1 s and later moves after 1 s; any item
                        // still visible is faded out first and the new definition is handed to
                        // HelpItemApplier through postDelayed.
                        float duration = lastHelpIndex != 1 ? 1 : 0.1F;

                        if(helpLayer.visible)
                        {
                            helpLayer.fadeOut(0.1F);
                        }
                        postDelayed(duration, new HelpItemApplier(this, definition));
                    }
                }
            }
        }
    }


    /**
     * The HUD is built afresh with each screen in buildScreen, so a new level finds nothing left
     * to reset.
     */
    public final void resetHud()
    {
    }

    /**
     * Drives the HUD warning: the request is forced to false while the gameplay stage is in a
     * nonzero phase, or in arcade mode when the level is not time-limited, and
     * hud.setWarningVisible runs only when the result changes.
     */
    public final void setHelpVisible(boolean visible)
    {
        if(inputHandler.phase != 0)
        {
            visible = false;
        }
        if(GameCore.getInstance().getSettings().isArcadeMode() && GameSession.currentState.getLimitType() != LevelCategory.TIME)
        {
            visible = false;
        }
        if(helpVisible != visible)
        {
            helpVisible = visible;
            hud.setWarningVisible(helpVisible);
        }
    }

    /**
     * While the help layer is attached and visible, a point in any disallowed rect is rejected
     * even if a visible rect also holds it, a point in a visible rect is accepted, and anything
     * else is rejected; without the layer every point passes.
     */
    public final boolean isTouchInside(float x, float y)
    {
        if (helpLayer.parent != null && helpLayer.visible) {
            HelpLayer layer = helpLayer;

            int i = 0;
            while (i < layer.disallowedRects.length) {
                if (layer.disallowedRects[i].contains(x, y)) {
                    return false;
                }
                i++;
            }

            i = 0;
            while (i < layer.visibleRects.length) {
                if (layer.visibleRects[i].contains(x, y)) {
                    return true;
                }
                i++;
            }

            return false;
        }

        return true;
    }

    @Override
    public final void resume()
    {
        super.resume();
        boolean hasTutor = !GameCore.getInstance().getSettings().isArcadeMode();
        boolean showPauseDialog = hasTutor || GameSession.currentState.getLimitType() == LevelCategory.TIME;
        if((getStage() == inputHandler) && showPauseDialog && !paused)
        {
            showPauseDialog();
        }
    }

    @Override
    public final void pause()
    {
        super.pause();
        setHelpVisible(false);
        Gdx.input.setInputProcessor(null);
    }

    @Override
    public final void dispose()
    {
        super.dispose();
        inputHandler.dispose();
    }

    @Override
    public final void buildScreen()
    {
        batch = getRootStage().batch;
        inputHandler = new GameplayStage(this);
        stages.add(inputHandler);

        hud = new GameHud();
        addActor(hud);

        if(GameCore.getInstance().getSettings().isArcadeMode())
        {
            LevelData def = LevelHelper.currentLevel;
            String worldName = GameCore.getInstance().getSettings().currentWorld.name;
            int currentLevel = GameCore.getInstance().getSettings().levelIndex;
            // The tutorial path is maps/<world name>/<level index>.tutorial; without that file
            // helpLayerDef stays null.
            String path = "maps/" + worldName + "/" + currentLevel + ".tutorial";
            if(Gdx.files.internal(path).exists())
            {
                helpLayerDef = new com.badlogic.gdx.utils.Json().fromJson(HelpLayerDef.class, Gdx.files.internal(path));
            }

            // Only one of movesPanel or timeBar is created; render chooses which one to update
            // from the same limit type.
            switch(SwitchMaps.modeTypes[def.type.getLimitType() - 1])
            {
                case 1:
                    hud.movesPanel = new MovesPanel();
                    hud.topBar.addActor(hud.movesPanel);
                    break;
                case 2:
                    hud.timeBar = new TimeBar();
                    hud.topBar.addActor(hud.timeBar);
                    // The bar's full length in seconds is the level's goalValue.
                    hud.timeBar.maxTime = LevelHelper.currentLevel.goalValue;
                    break;
                default:
                    break;
            }
            GoalPanel panel = hud.goalPanel;
            // This switch builds the goal widgets; the second switch below gives them their
            // starting text.
            switch(SwitchMaps.goalTypes[LevelHelper.currentLevel.type.getGoalType() - 1])
            {
                case 1:
                    TextureRegion blockTexture = GameCore.getInstance().assetLoader.getRegion("game-screen", "block-score-goal");
                    Image blockIcon = new Image(blockTexture);
                    blockIcon.setSize(panel.height * 0.25F, panel.height);
                    blockIcon.setScaling(Scaling.fit);
                    blockIcon.setX(panel.width * 0.46F);
                    panel.addActor(blockIcon);
                    TextureAtlas atlas = GameCore.getInstance().assetLoader.getAtlas("game-screen");
                    com.badlogic.gdx.graphics.g2d.BitmapFont font = GameCore.getInstance().fontManager.getFont("brown-font", atlas);
                    com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle labelStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(font, com.badlogic.gdx.graphics.Color.WHITE);
                    // Placeholder text; the second switch replaces it with 0/<block count>.
                    panel.secondGoalLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("10/36", labelStyle);
                    panel.secondGoalLabel.setSize(panel.width * 0.45F - panel.height * 0.25F, panel.height);
                    panel.secondGoalLabel.setFontScale(Gdx.graphics.getWidth() / 800.0F);
                    panel.secondGoalLabel.setAlignment(1);
                    panel.secondGoalLabel.setX(panel.width * 0.5F + panel.height * 0.3F);
                    panel.addActor(panel.secondGoalLabel);

                    break;
                case 2:

                    int firstObjectCount = LevelHelper.getFirstObjectCount();
                    int secondObjectCount = LevelHelper.getSecondObjectCount();

                    // The right half of the panel holds one row per object type whose count is
                    // above zero, each row half the table height with the icon on the left and the
                    // counter on the right.
                    Table infiniteTable = new Table();
                    infiniteTable.setSize(panel.width * 0.5F, panel.height);
                    infiniteTable.setX(panel.width - infiniteTable.width);
                    panel.addActor(infiniteTable);

                    if (firstObjectCount > 0) {
                        Table firstTableBottom = new Table();
                        firstTableBottom.setSize(infiniteTable.width, infiniteTable.height / 2);
                        infiniteTable.add(firstTableBottom).size(firstTableBottom.width, firstTableBottom.height);
                        firstTableBottom.add(panel.createGoalIcon(1)).size(firstTableBottom.width / 2, firstTableBottom.height).expand().left();
                        panel.thirdGoalLabel = panel.createCounterLabel();
                        panel.thirdGoalLabel.setText("0/" + firstObjectCount);
                        firstTableBottom.add(panel.thirdGoalLabel).size(firstTableBottom.width / 2, firstTableBottom.height).expand().right();
                    }

                    if (secondObjectCount > 0) {
                        // A new row is started only before the second object, so when only one
                        // type is present it sits alone in the table.
                        infiniteTable.row();

                        Table secondTableBottom = new Table();
                        secondTableBottom.setSize(infiniteTable.width, infiniteTable.height / 2);
                        infiniteTable.add(secondTableBottom).size(secondTableBottom.width, secondTableBottom.height);
                        secondTableBottom.add(panel.createGoalIcon(2)).size(secondTableBottom.width / 2, secondTableBottom.height).expand().left();
                        panel.fourthGoalLabel = panel.createCounterLabel();
                        panel.fourthGoalLabel.setText("0/" + secondObjectCount);
                        secondTableBottom.add(panel.fourthGoalLabel).size(secondTableBottom.width / 2, secondTableBottom.height).expand().right();
                    }

                    break;
                case 3:
                    TextureAtlas atlas2 = GameCore.getInstance().assetLoader.getAtlas("game-screen");
                    com.badlogic.gdx.graphics.g2d.BitmapFont font2 = GameCore.getInstance().fontManager.getFont("brown-font", atlas2);
                    com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle labelStyle2 = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(font2, com.badlogic.gdx.graphics.Color.WHITE);
                    // Placeholder text; the next switch replaces it with the level goal.
                    panel.firstGoalLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("500", labelStyle2);
                    panel.firstGoalLabel.setSize(panel.width * 0.5F, panel.height);
                    panel.firstGoalLabel.setFontScale(Gdx.graphics.getWidth() / 700.0F);
                    panel.firstGoalLabel.setAlignment(9);
                    panel.firstGoalLabel.setX(panel.width * 0.5F);
                    panel.addActor(panel.firstGoalLabel);
                    break;
                default:
                    break;
            }
            switch(SwitchMaps.goalTypes[LevelHelper.currentLevel.type.getGoalType() - 1])
            {
                case 1:
                    // goalCount is the denominator render uses for the bricks counter.
                    panel.goalCount = LevelHelper.currentLevel.countBlocks();
                    panel.secondGoalLabel.setText("0/" + panel.goalCount);
                    break;
                case 3:
                    panel.firstGoalLabel.setText("" + LevelHelper.currentLevel.goal);
                    break;
                default:
                    break;
            }
            hud.setCounterValue(GameCore.getInstance().getSettings().levelNumber);
        } else
        {
            // Non-arcade layout: adds the border, lowers the buttons, hides the power-up buttons
            // and the goal panel, and adds the time-mode bar.
            TextureRegion borderTexture = GameCore.getInstance().getTextureRegion("game-screen", "lower-border");
            Image border = new Image(borderTexture);
            border.setScaling(Scaling.fit);
            border.align = 5;
            border.setSize(hud.width, Gdx.graphics.getWidth() * 0.07F);
            hud.topBar.addActor(border);
            border.moveBy(0.0F, hud.width * 0.05F);
            // The pause button and score panel are lowered by 80% of the border's upward shift;
            // with a 720-wide HUD that is 720 × 0.05 × 0.8 = 28.8.
            float buttonYOffset = hud.width * 0.05F * 0.8F;
            hud.pauseButton.moveBy(0.0F, -buttonYOffset);
            hud.scorePanel.moveBy(0.0F, -buttonYOffset);
            hud.hammerButton.visible = false;
            hud.redistributeButton.visible = false;
            hud.swapButton.visible = false;
            hud.diamondsButton.visible = false;
            hud.goalPanel.visible = false;
            // The hint button sits 2% of the width from the right edge, is centred on the pause
            // button's height, and is then lowered by 5% of its own height.
            float hintButtonMarginLeft = hud.width * 0.98F - hud.hintButton.width;
            float hintButtonMarginDown = hud.pauseButton.y + (hud.pauseButton.height - hud.hintButton.height) / 2;
            hintButtonMarginDown -= hud.hintButton.height * 0.05F;
            hud.hintButton.setY(hintButtonMarginDown);
            hud.hintButton.setX(hintButtonMarginLeft);
            hud.pauseButton.moveBy(0.0F, -hud.height * 0.005F);
            hud.timeModeBar = new com.zentafen.three.game.screen.game.gameplay.widgets.timebar.TimeBar();
            hud.timeModeBar.setProgress(0.25F, true);

            // The time-mode bar is centred horizontally and placed two lower-border heights below
            // the lower border's top, minus its own height.
            float meterX = (hud.width - hud.timeModeBar.width) / 2;
            float borderTop = hud.lowerBorder.getTop();
            hud.timeModeBar.setPosition(meterX, borderTop - hud.lowerBorder.height * 2 - hud.timeModeBar.height);
            hud.addActor(hud.timeModeBar);
        }

        if(GameCore.getInstance().getSettings().isArcadeMode())
        {
            TextureHolder effectsHolder = GameCore.getInstance().background;
            String world = GameCore.getInstance().getSettings().currentWorld.name;

            // The background texture lives in GameCore's shared holder and is reloaded only when
            // the world changes; the old texture is disposed before maps/<world>/background.png
            // replaces it.
            if(!effectsHolder.worldName.equals(world))
            {
                effectsHolder.dispose();
                effectsHolder.worldName = world;


                com.badlogic.gdx.files.FileHandle file = Gdx.files.internal("maps/" + effectsHolder.worldName + "/background.png");

                effectsHolder.texture = new com.badlogic.gdx.graphics.Texture(file);
                effectsHolder.texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
            }

            com.badlogic.gdx.graphics.Texture texture = effectsHolder.texture;
            background = new Image(texture);
        } else
        {
            TextureRegion region = GameCore.getInstance().getTextureRegion("backgrounds", "time");
            background = new Image(region);
        }

        // The background is not added to any stage; render draws it by hand, so it is sized to the
        // screen and made untouchable here.
        background.setScaling(Scaling.fill);
        background.touchable = com.badlogic.gdx.scenes.scene2d.Touchable.disabled;
        background.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        // The help layer is added and faded out at once, so it starts hidden until render steps
        // it.
        addActor(helpLayer);
        helpLayer.fadeOut(0.2F);

        post(new ScreenUpdateRunnable(this));
    }


    /**
     * Returns the last stage in stages, which is inputHandler unless refreshInput kept a different
     * previous stage after it.
     */
    public final Stage getStage()
    {
        return stages.peek();
    }

    /**
     * Puts inputHandler first in the stage list. If the handler was replaced, the previous stage
     * stays in the list after it.
     */
    public final void refreshInput()
    {
        // After the rebuild, peek returns previousStage whenever it differs, so getStage keeps
        // pointing at it.
        Stage previousStage = getStage();
        stages.clear();
        stages.add(inputHandler);
        if(previousStage != inputHandler)
        {
            stages.add(previousStage);
        }
    }

    public final void showResults()
    {
        // The interstitial check runs before the fail dialog is added.
        GameCore.getInstance().adTimer.showInterstitialIfDue();
        FailDialog dialog = new FailDialog();
        addActor(dialog);
    }

    public final void showPauseDialog()
    {
        // Nothing is shown unless the gameplay stage is in phase 0; the dialog is named so that
        // togglePauseDialog can find it.
        boolean success = inputHandler.phase == 0;
        if(success)
        {
            PauseDialog dialog = new PauseDialog();

            dialog.name = "pause-dialog";
            addActor(dialog);
            paused = true;
        }
    }

    @Override
    public final void onBackPressed()
    {
        // Back does nothing while a store, win or fail dialog is open; each is found by its actor
        // name.
        if(findActor("store-dialog") == null
                && findActor("win-dialog") == null
                && findActor("fail-dialog") == null)
        {
            togglePauseDialog();
        }
    }

    public final void togglePauseDialog()
    {
        DialogBase dialog = (DialogBase)findActor("pause-dialog");
        if(dialog != null)
        {
            dialog.animateOut();
            paused = false;
        } else
        {
            showPauseDialog();
        }
    }
}
