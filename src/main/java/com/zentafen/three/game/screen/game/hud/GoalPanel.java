/*
 * Builds the goal panel shown in the HUD's top-right corner, 40% of screen width by 10% of screen
 * height, with a goal caption image on its left. It also makes goal icons and counter labels sized
 * from the panel's own height and width. These methods return the new actors without adding them
 * to the panel. The public label, count and builder fields hold goal state for other code.
 */
package com.zentafen.three.game.screen.game.hud;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Scaling;
import com.zentafen.three.game.GameCore;

public final class GoalPanel extends Group 
{
    public Label firstGoalLabel;
    public Label secondGoalLabel;
    public boolean hasGoals;
    public int goalCount;
    public Label thirdGoalLabel;
    public Label fourthGoalLabel;
    public StringBuilder textBuilder = new StringBuilder();

    public GoalPanel() 
    {
        float goalPanelWidth = com.badlogic.gdx.Gdx.graphics.getWidth() * 0.4f;
        float goalPanelHeight = com.badlogic.gdx.Gdx.graphics.getHeight() * 0.1f;
        setSize(goalPanelWidth, goalPanelHeight);
        Image goalText = new Image(
                GameCore.getInstance().assetLoader.getRegion("game-screen", "goal-text")
        );
        // The caption takes 40% of the panel's width at full height.
        goalText.setSize(goalPanelWidth * 0.4f, goalPanelHeight);
        goalText.setScaling(Scaling.fit);
        addActor(goalText);
    }

    /**
     * Looks up the texture named goal_object followed by the id, e.g. id 3 gives goal_object3. The
     * icon is sized to 30% of panel height.
     */
    public final Image createGoalIcon(int goalObjectId)
    {
        String textureName = "goal_object" + goalObjectId;
        Image goalObject = new Image(GameCore.getInstance().getTextureRegion("game", textureName));
        goalObject.setSize(0.3f * height, 0.3f * height);
        goalObject.setScaling(Scaling.fit);
        return goalObject;
    }

    public final Label createCounterLabel()
    {
        TextureAtlas atlas = GameCore.getInstance().assetLoader.getAtlas("game-screen");
        com.badlogic.gdx.graphics.g2d.BitmapFont font = GameCore.getInstance().fontManager.getFont("brown-font", atlas);
        LabelStyle labelStyle = new LabelStyle(font, com.badlogic.gdx.graphics.Color.WHITE);
        Label counterLabel = new Label("10/36", labelStyle);
        counterLabel.setFontScale(com.badlogic.gdx.Gdx.graphics.getWidth() / 1000f);
        // Width is 45% of the panel less a quarter of its height, e.g. 0.45×400 − 0.25×128 = 148
        // on a 1000×1280 screen.
        float counterWidth = width * 0.45f - height * 0.25f;
        counterLabel.setSize(counterWidth, height);
        return counterLabel;
    }
}
