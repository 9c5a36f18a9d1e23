// Stand-in for the engine's Color (written from this game's callers).
package com.badlogic.gdx.graphics;

/** An RGBA colour, channels 0 to 1 in I, J, K, L. */
public class Color {
    /** black */
    public static final Color b = new Color(0f, 0f, 0f, 1f);
    /** white */
    public static final Color c = new Color(1f, 1f, 1f, 1f);
    /** grey */
    public static final Color e = new Color(0.5f, 0.5f, 0.5f, 1f);

    public float I;
    public float J;
    public float K;
    public float L;

    public Color(float r, float g, float b, float a) {
        a(r, g, b, a);
    }

    public Color(Color color) {
        a(color);
    }

    /** set from another colour */
    public Color a(Color color) {
        return a(color.I, color.J, color.K, color.L);
    }

    /** set, channels clamped to 0..1 */
    public Color a(float r, float g, float b, float a) {
        I = clamp(r);
        J = clamp(g);
        K = clamp(b);
        L = clamp(a);
        return this;
    }

    /** toFloatBits: the colour packed into one float (ABGR, 8 bits each) */
    public float a() {
        int packed = ((int) (255 * L) << 24) | ((int) (255 * K) << 16) | ((int) (255 * J) << 8) | (int) (255 * I);
        return Float.intBitsToFloat(packed & 0xfeffffff);
    }

    private static float clamp(float value) {
        return value < 0f ? 0f : (value > 1f ? 1f : value);
    }
}
