// Stand-in for the engine's 4x4 matrix (engine-internal: the batch's projection matrix).
package com.badlogic.gdx.math;

/** A plain 4x4 float matrix, column-major, identity when made. */
public class Matrix4 {
    public final float[] val = new float[16];

    public Matrix4() {
        val[0] = 1;
        val[5] = 1;
        val[10] = 1;
        val[15] = 1;
    }
}
