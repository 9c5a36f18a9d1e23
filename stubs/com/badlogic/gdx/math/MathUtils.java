// Stand-in for the engine's math utilities (written from this game's callers).
package com.badlogic.gdx.math;

import java.util.Random;

public class MathUtils {
    private static final float degreesToRadians = (float) (Math.PI / 180.0);

    /** the shared random source */
    public static Random random = new Random();

    /** random boolean */
    public static boolean randomBoolean() {
        return random.nextBoolean();
    }

    /** random int from 0 to n, both inclusive */
    public static int random(int n) {
        return random.nextInt(n + 1);
    }

    /** random int from lo to hi, both inclusive */
    public static int random(int lo, int hi) {
        return lo + random.nextInt(hi - lo + 1);
    }

    /** sine of radians */
    public static float sin(float radians) {
        // Exact here; libGDX's MathUtils.sin reads a lookup table, so its values differ slightly.
        return (float) Math.sin(radians);
    }

    public static int clamp(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    public static float clamp(float value, float min, float max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    /** random float from lo (inclusive) to hi (exclusive) */
    public static float random(float lo, float hi) {
        return lo + random.nextFloat() * (hi - lo);
    }

    /** cosine of radians */
    public static float cos(float radians) {
        return (float) Math.cos(radians);
    }

    /** sine of degrees */
    public static float sinDeg(float degrees) {
        return (float) Math.sin(degrees * degreesToRadians);
    }

    /** approximate equality */
    public static boolean isEqual(float x, float y) {
        return Math.abs(x - y) <= 0.000001f;
    }

    /** cosine of degrees */
    public static float cosDeg(float degrees) {
        return (float) Math.cos(degrees * degreesToRadians);
    }

    /** the larger of two values (its one caller discards the result) */
    public static float d(float x, float y) {
        return Math.max(x, y);
    }

    /** random float from 0 (inclusive) to range (exclusive) */
    public static float random(float range) {
        return random.nextFloat() * range;
    }

    /** atan2 in radians */
    public static float atan2(float y, float x) {
        return (float) Math.atan2(y, x);
    }
}
