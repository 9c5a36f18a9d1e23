/*
 * A temporal action that counts a label's number from its current value up or down to targetScore.
 */
package com.zentafen.three.game.screen.game.hud.panel;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.math.Interpolation;

public final class ScoreCountAction extends TemporalAction
{
    private Label label;
    private int targetScore;
    private int startScore;

    public ScoreCountAction(Label label, int targetScore)
    {
        this.label = label;
        this.targetScore = targetScore;
        // The start value is parsed from the label's text at construction, so that text must be a
        // plain integer or parseInt throws.
        startScore = Integer.parseInt(label.text.toString());
    }

    @Override
    protected final void update(float percent)
    {
        // Linear interpolation truncated to int: from 100 to 200 at percent 0.5 shows 150.
        int score = (int)Interpolation.linear.apply(startScore, targetScore, percent);

        this.label.setText(Integer.toString(score));
    }
}
