// Stand-in for the engine's math utilities (written from this game's callers).
package com.badlogic.gdx.math;

import java.util.Random;

public class MathUtils {
    private static final float degreesToRadians = (float) (Math.PI / 180.0);

    /** the shared random source */
    public static Random a = new Random();

    /** random boolean */
    public static boolean a() {
        return a.nextBoolean();
    }

    /** random int from 0 to n, both inclusive */
    public static int a(int n) {
        return a.nextInt(n + 1);
    }

    /** random int from lo to hi, both inclusive */
    public static int a(int lo, int hi) {
        return lo + a.nextInt(hi - lo + 1);
    }

    /** sine of radians */
    public static float a(float radians) {
        return (float) Math.sin(radians);
    }

    /** clamp */
    public static int a(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    /** clamp */
    public static float a(float value, float min, float max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    /** random float from lo (inclusive) to hi (exclusive) */
    public static float b(float lo, float hi) {
        return lo + a.nextFloat() * (hi - lo);
    }

    /** cosine of radians */
    public static float b(float radians) {
        return (float) Math.cos(radians);
    }

    /** sine of degrees */
    public static float c(float degrees) {
        return (float) Math.sin(degrees * degreesToRadians);
    }

    /** approximate equality */
    public static boolean c(float x, float y) {
        return Math.abs(x - y) <= 0.000001f;
    }

    /** cosine of degrees */
    public static float d(float degrees) {
        return (float) Math.cos(degrees * degreesToRadians);
    }

    /** the larger of two values (its one caller discards the result) */
    public static float d(float x, float y) {
        return Math.max(x, y);
    }

    /** random float from 0 (inclusive) to range (exclusive) */
    public static float e(float range) {
        return a.nextFloat() * range;
    }

    /** the same random source as {@link #a} */
    public static Random random = a;

    public static int clamp(int value, int min, int max) {
        return a(value, min, max);
    }

    /** atan2 in radians */
    public static float a(float y, float x) {
        return (float) Math.atan2(y, x);
    }
}
