// Stand-in for the engine's interpolation curves (written from this game's callers).
package com.badlogic.gdx.math;

/** An easing curve from 0 to 1. */
public class Interpolation {
    /**
     * Only five curves here; libGDX has many more, such as elastic and bounce.
     */
    public static final Interpolation linear = new Interpolation(0);
    /** slow start and end */
    public static final Interpolation smooth = new Interpolation(1);
    /** ease in (pow2In) */
    public static final Interpolation pow2In = new Interpolation(2);
    /** ease out (pow2Out) */
    public static final Interpolation pow2Out = new Interpolation(3);
    /** ease out with a sine (sineOut) */
    public static final Interpolation sineOut = new Interpolation(4);

    private final int curve;

    private Interpolation(int curve) {
        this.curve = curve;
    }

    /** start + (end - start) * curve(alpha) */
    public float apply(float start, float end, float alpha) {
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

    /** the curve's value at alpha (0..1), for the actions */
    public float apply(float alpha) {
        return apply(0f, 1f, alpha);
    }
}
