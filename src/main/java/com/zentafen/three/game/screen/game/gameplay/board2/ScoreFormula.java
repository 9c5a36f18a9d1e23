/*
 * Bonus for count c is c(c-1)*1000 + 4000: 1 gives 4000, 3 gives 10000.
 */
package com.zentafen.three.game.screen.game.gameplay.board2;

// Bonus score curve.
public final class ScoreFormula {

    public static int getBonusScore(int count)
    {
        return (count - 1) * count * 1000 + 4000;
    }

}
