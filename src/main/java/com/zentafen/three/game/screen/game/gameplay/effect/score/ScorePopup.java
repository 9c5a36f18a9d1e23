package com.zentafen.three.game.screen.game.gameplay.effect.score;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Pool.Poolable;
import com.badlogic.gdx.utils.Pools;
import com.zentafen.three.game.screen.game.gameplay.action.ReleaseAction;
import com.zentafen.three.game.screen.game.gameplay.stage.GameplayStage;

/**
 * Pooled score popup that rises 80 px and fades out, then runs
 * {@link ReleaseAction}.
 */
public class ScorePopup extends Actor implements Poolable {

    /**
     * Indexed by the colorIndex passed to show; index 7 is the library's white constant, which
     * matches the color index 7 Tile gives kind 4 and special pieces.
     */
    private static final com.badlogic.gdx.graphics.Color[] popupColors = {
            colorFromRgb(249, 87, 236),
            colorFromRgb(255, 245, 0),
            colorFromRgb(48, 206, 254),
            colorFromRgb(116, 255, 86),
            colorFromRgb(255, 47, 67),
            colorFromRgb(176, 113, 250),
            colorFromRgb(255, 169, 31),
            com.badlogic.gdx.graphics.Color.WHITE
    };

    private String text;

    /**
     * Converts 0 to 255 channel values to the 0 to 1 floats the color type holds, fully opaque.
     */
    private static com.badlogic.gdx.graphics.Color colorFromRgb(int r, int g, int b) {
        return new com.badlogic.gdx.graphics.Color(r / 255.0F, g / 255.0F, b / 255.0F, 1.0F);
    }

    /** Shows {@code points} at (x, y) tinted with the color at {@code colorIndex}, in stage slot 3. */
    public static void show(int points, float x, float y, int colorIndex) {
        ScorePopup popup = Pools.obtain(ScorePopup.class);
        popup.text = String.valueOf(points);
        popup.setPosition(x, y);
        // Throws for any colorIndex outside 0 to 7.
        popup.setColor(popupColors[colorIndex]);
        // The rise over 0.8 s runs in parallel with a 0.3 s wait followed by a 0.5 s fade, so both
        // end together; only then does ReleaseAction run.
        popup.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(
                com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy(0.0F, 80.0F, 0.8F, null),
                com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.3F, com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(0.0F, 0.5F, null))),
                ReleaseAction.obtain()));
        GameplayStage.getInstance().addToSlot(popup, 3);
    }

    /**
     * Pool reset hook; it does nothing, since show sets the text, position, color and actions on
     * every obtain.
     */
    @Override
    public final void reset() {
    }

    /** Draws the digits with an 18 px advance, centered on the actor's x. */
    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // The batch tint is saved as a packed float and restored after drawing so later actors are
        // not tinted.
        float originalColor = batch.getColor().toFloatBits();
        com.badlogic.gdx.graphics.Color color = this.color;
        batch.setColor(color.r, color.g, color.b,
                        color.a * parentAlpha);
        float posY = this.y;
        // Half of the 18 px advance per digit, so three digits start 27 px left of x.
        float start = x - 9.0F * text.length();

        int len = text.length();
        for (int index = 0; index < len; index++) {
            // Characters outside 0 to 9, such as a minus sign, are clamped into that range so the
            // lookup never goes out of bounds.
            int digit = MathUtils.clamp(text.charAt(index) - '0', 0, 9);
            TextureRegion region = (TextureRegion)DigitFragments.digits.get(digit);
            // The 11.5 px drop vertically centers glyphs on y.
            batch.draw(region, start, posY - 11.5F);
            start += 18.0F;
        }

        batch.setPackedColor(originalColor);
    }
}
