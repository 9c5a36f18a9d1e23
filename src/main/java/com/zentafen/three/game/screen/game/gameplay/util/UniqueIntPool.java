/*
 * Hands out non-zero int ids distinct from every id currently held in values, and lets callers
 * release them with remove. The counter starts at a random int and only moves forward, wrapping
 * through negative values on overflow, so a released id comes back only when the counter reaches
 * it again.
 */
package com.zentafen.three.game.screen.game.gameplay.util;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.IntArray;

public final class UniqueIntPool {

    private int counter;
    public final IntArray values = new IntArray(false, 8);

    public UniqueIntPool() {
        this((byte) 0);
    }

    private UniqueIntPool(byte marker) {
        this.counter = MathUtils.random.nextInt();
    }

    public boolean hasValues() {
        return values.size > 0;
    }

    /**
     * Removes only the first match and reports whether one was found.
     */
    public boolean remove(int value) {
        boolean result = false;

        IntArray list = this.values;
        int[] items = list.items;
        int size = list.size;

        for (int i = 0; i < size; i++) {
            int item = items[i];

            if (item == value) {
                list.removeIndex(i);
                result = true;
                break;
            }
        }
        return result;
    }

    // Returns the next non-zero id that is not in use yet and marks it as used.
    public int nextId() {
        while (true) {
            int id = counter++;
            boolean success = false;
            // Zero is skipped, and so is any id still in values, found by scanning the whole list.
            if (id != 0) {
                success = true;
                int[] items = values.items;
                for (int i = values.size - 1; i >= 0; i--) {
                    if (items[i] == id) {
                        success = false;
                        break;
                    }
                }
            }

            if (success) {
                values.add(id);
                return id;
            }
        }
    }
}
