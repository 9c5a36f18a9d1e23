/*
 * Fills the lookup once at class load: the PRIMARY slot gets 1 and the SECONDARY slot gets 2,
 * every other slot stays 0, and a constant missing at runtime just leaves its slot at 0.
 */
package com.zentafen.three.game.screen.game.gameplay.assets;

// Maps EntryType constants to switch case indices
public final class TypeOrdinalMap {
    public static final int[] ordinalMap;

    static {
        ordinalMap = new int[EntryType.values().length];
        try {
            TypeOrdinalMap.ordinalMap[EntryType.PRIMARY - 1] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            TypeOrdinalMap.ordinalMap[EntryType.SECONDARY - 1] = 2;
        } catch (NoSuchFieldError noSuchFieldError2) {
        }
    }
}
