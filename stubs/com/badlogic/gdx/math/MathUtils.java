// Stand-in for the engine's math utilities, real-named (written from this game's callers).
package com.badlogic.gdx.math;

import java.util.Random;

/** The same utilities as {@link ab}, with the member names some callers use. */
public class MathUtils extends ab {

    /** the same random source as ab.a */
    public static Random random = ab.a;

    public static int clamp(int value, int min, int max) {
        return a(value, min, max);
    }

    /** atan2 in radians */
    public static float a(float y, float x) {
        return (float) Math.atan2(y, x);
    }
}
