// Stand-in for Google Mobile Ads' AdListener (written from this game's callers): the callbacks the stand-in
// AdView and InterstitialAd deliver; each does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
