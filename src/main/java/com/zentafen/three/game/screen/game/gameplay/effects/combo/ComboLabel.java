/*
 * Shows a floating combo counter for combos of 3 or more. showCombo takes a pooled label and sets
 * its digits. The label rises 120 units over 0.8 seconds, fading out during the last 0.5, and is
 * placed in stage slot 3. draw renders the digits and then a separator from FontAssets.
 */
package com.zentafen.three.game.screen.game.gameplay.effects.combo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Pool.Poolable;
import com.badlogic.gdx.utils.Pools;
import com.zentafen.three.game.screen.game.gameplay.action.ReleaseAction;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;

public class ComboLabel extends com.badlogic.gdx.scenes.scene2d.Actor implements Poolable {
    private String text;

    public static void showCombo (int comboSize) {
        if (comboSize < 3) return;

        ComboLabel comboLabel = Pools.obtain(ComboLabel.class);
        comboLabel.text = String.valueOf(comboSize);
        comboLabel.setPosition(240f, 288f);
        // Alpha is reset to 1 because reset leaves the colour alone and a previous showing faded
        // it to 0.
        comboLabel.color.a = 1;

        comboLabel.addAction(Actions.sequence(Actions.parallel(Actions.moveBy(0f, 120f, 0.8f, null),
                Actions.delay(0.3f, Actions.alpha(0f, 0.5f, null))),
                ReleaseAction.obtain()));

        GameplayStage.getInstance().addToSlot(comboLabel, 3);
    }

    @Override
    public final void reset () {
        text = null;
    }

    @Override
    public final void draw (Batch batch, float parentAlpha) {
        // The batch colour is saved packed and restored at the end, so later draws keep their
        // tint.
        float originalColor = batch.getColor().toFloatBits();
        Color color = this.color;
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

        // Width is 40 per digit, a gap of 20 and 260 after it; "12" gives 360, so drawing starts
        // 180 left of x.
        float labelWidth = text.length() * 40
                + 20
                + 260;

        float curX = x - labelWidth * 0.5f;
        float curY = y - 19;

        for (int i = 0, n = text.length(); i < n; i++) {
            // Subtracting the '0' character maps '0'..'9' to region indices 0..9.
            int digit = text.charAt(i) - 48;

            TextureRegion digitRegion = (TextureRegion)FontAssets.digitRegions.get(digit);
            batch.draw(digitRegion, curX, curY);
            curX += 40;
        }

        curX += 20;
        batch.draw(FontAssets.separatorRegion, curX, curY);

        batch.setPackedColor(originalColor);
    }
}
