// Stand-in for Google Mobile Ads' MobileAds (written from this game's callers): no ad service is reached;
// initialising does nothing and the rewarded video it hands out serves a local stand-in ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // This gives a new ad per call; the real method returns one shared instance.
        return new LocalRewardedVideoAd();
    }

    // Loading reports loaded on the main looper; showing a loaded video opens and starts it, rewards one item and closes it.
    private static final class LocalRewardedVideoAd implements RewardedVideoAd {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private RewardedVideoAdListener listener;
        private boolean loaded;

        @Override
        public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void loadAd(String adUnitId, AdRequest request) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    loaded = true;
                    if (listener != null) {
                        listener.onRewardedVideoAdLoaded();
                    }
                }
            });
        }

        @Override
        public boolean isLoaded() {
            return loaded;
        }

        @Override
        public void show() {
            // This does nothing without a listener; the real ad still shows.
            if (!loaded || listener == null) {
                return;
            }
            loaded = false;
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewarded(new RewardItem() {
            });
            listener.onRewardedVideoAdClosed();
        }

        @Override
        public void pause(Context context) {
        }

        @Override
        public void resume(Context context) {
        }

        @Override
        public void destroy(Context context) {
            listener = null;
            loaded = false;
        }
    }
}
