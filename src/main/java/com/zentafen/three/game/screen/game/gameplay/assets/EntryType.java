package com.zentafen.three.game.screen.game.gameplay.assets;

// Horizontal alignment of a line of text: left, centred (PRIMARY) or right (SECONDARY).
public final class EntryType {
    public static final int LEFT = 1;
    public static final int PRIMARY = 2;
    public static final int SECONDARY = 3;

    private static final int[] VALUES = { LEFT, PRIMARY, SECONDARY };

    public static int[] values() {
        // Returns a copy, so a caller writing into the array cannot change the shared table.
        return VALUES.clone();
    }
}
