// Stand-in for Google Mobile Ads' AdSize (written from this game's callers): an ad's size in density-independent pixels.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
