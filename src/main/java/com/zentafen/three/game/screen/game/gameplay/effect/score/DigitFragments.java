package com.zentafen.three.game.screen.game.gameplay.effect.score;

/** Digit glyph regions used by the score popup. */
public final class DigitFragments {
    /**
     * Indexed by digit value; ScorePopup reads entries 0 to 9.
     */
    public static com.badlogic.gdx.utils.Array digits;
}
