// Stand-in for the engine's Color (written from this game's callers).
package com.badlogic.gdx.graphics;

/** An RGBA colour, channels 0 to 1 in I, J, K, L. */
public class Color {
    /** black */
    public static final Color BLACK = new Color(0f, 0f, 0f, 1f);
    /** white */
    public static final Color WHITE = new Color(1f, 1f, 1f, 1f);
    /** grey */
    public static final Color GRAY = new Color(0.5f, 0.5f, 0.5f, 1f);

    public float r;
    public float g;
    public float b;
    public float a;

    public Color(float r, float g, float b, float a) {
        set(r, g, b, a);
    }

    public Color(Color color) {
        set(color);
    }

    /** set from another colour */
    public Color set(Color color) {
        return set(color.r, color.g, color.b, color.a);
    }

    /** set, channels clamped to 0..1 */
    public Color set(float r, float g, float b, float a) {
        this.r = clamp(r);
        this.g = clamp(g);
        this.b = clamp(b);
        this.a = clamp(a);
        return this;
    }

    /** the colour packed into one float (ABGR, 8 bits each) */
    public float toFloatBits() {
        int packed = ((int) (255 * a) << 24) | ((int) (255 * b) << 16) | ((int) (255 * g) << 8) | (int) (255 * r);
        return Float.intBitsToFloat(packed & 0xfeffffff);
    }

    private static float clamp(float value) {
        return value < 0f ? 0f : (value > 1f ? 1f : value);
    }
}
