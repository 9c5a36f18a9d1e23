// Stand-in for Google Mobile Ads' AdRequest and its Builder (written from this game's callers): a request carries nothing,
// since no ad is fetched.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
