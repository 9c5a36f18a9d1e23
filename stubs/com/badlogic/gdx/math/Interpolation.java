// Stand-in for the engine's interpolation curves, real-named (written from this game's callers).
package com.badlogic.gdx.math;

/** The curves of {@link d} under the type the real-named actions take. */
public class Interpolation {
    public static final Interpolation o = new Interpolation(d.o);
    public static final Interpolation p = new Interpolation(d.p);
    public static final Interpolation q = new Interpolation(d.q);

    private final d curve;

    private Interpolation(d curve) {
        this.curve = curve;
    }

    /** the curve's value at alpha (0..1), for the actions */
    public float apply(float alpha) {
        return curve.a(0f, 1f, alpha);
    }
}
