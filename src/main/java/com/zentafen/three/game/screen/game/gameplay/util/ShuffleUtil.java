/*
 * Shuffles an int array in place, Fisher–Yates style, using the given Random; arrays shorter than
 * two stay unchanged.
 */
package com.zentafen.three.game.screen.game.gameplay.util;

import java.util.Random;

public final class ShuffleUtil {

    public static void shuffle(int[] array, Random random) {
        for (int i = array.length; i > 1; i--) {
            int index = i - 1;
            int u = random.nextInt(i);

            int tmp = array[index];
            array[index] = array[u];
            array[u] = tmp;
        }
    }
}
