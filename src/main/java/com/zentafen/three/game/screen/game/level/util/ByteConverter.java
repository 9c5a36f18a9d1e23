package com.zentafen.three.game.screen.game.level.util;

/**
 * Big-endian numbers from the bytes of a level file.
 */
public final class ByteConverter
{
    public static short toShort(final byte[] bytes)
    {
        // Masking with 0xFF stops the sign from spreading, so the bytes 0x01 0x02 give 258.
        return (short) ((bytes[0] & 0xFF) << 8 | (bytes[1] & 0xFF));
    }

    public static int toInt(final byte[] bytes)
    {
        // Only the first four bytes are read. A shorter array throws.
        return (bytes[0] & 0xFF) << 24 | (bytes[1] & 0xFF) << 16 | (bytes[2] & 0xFF) << 8 | (bytes[3] & 0xFF);
    }
}
