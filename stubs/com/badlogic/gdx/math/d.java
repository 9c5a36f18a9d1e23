// Stand-in for the engine's interpolation curves under their short name (written from this game's callers).
package com.badlogic.gdx.math;

/** An easing curve from 0 to 1. */
public class d {
    /** linear */
    public static final d a = new d(0);
    /** smooth: slow start and end */
    public static final d o = new d(1);
    /** ease in (pow2In) */
    public static final d p = new d(2);
    /** ease out (pow2Out) */
    public static final d q = new d(3);
    /** ease out with a sine (sineOut) */
    public static final d z = new d(4);

    private final int curve;

    private d(int curve) {
        this.curve = curve;
    }

    /** apply: start + (end - start) * curve(alpha) */
    public float a(float start, float end, float alpha) {
        float f;
        switch (curve) {
            case 1:
                f = alpha * alpha * (3 - 2 * alpha);
                break;
            case 2:
                f = alpha * alpha;
                break;
            case 3:
                f = 1 - (1 - alpha) * (1 - alpha);
                break;
            case 4:
                f = (float) Math.sin(alpha * Math.PI / 2);
                break;
            default:
                f = alpha;
        }
        return start + (end - start) * f;
    }
}
