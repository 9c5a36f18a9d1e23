package com.zentafen.three.game.screen.game.gameplay.util;

public final class CryptoUtils {

    /**
     * Turns a string of hex digits into key bytes, two digits per byte; sixteen digits give an
     * eight-byte DES key.
     */
    public static byte[] toKeyBytes(String hex) {
        // An odd length drops the last digit.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // A pair that is not hex throws NumberFormatException. The cast keeps the low eight
            // bits, so "ff" gives -1.
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
