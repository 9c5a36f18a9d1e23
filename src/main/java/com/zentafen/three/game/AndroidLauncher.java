/*
 * Android activity that hosts the libGDX game view and the ad views in one RelativeLayout and
 * connects the PlatformBridge to GameCore. onCreate builds the bridge, stacks a bottom banner over
 * the game view and starts loading banner, interstitial and rewarded ads. The load and show
 * helpers post tasks to the UI thread because they are also reached from other threads, such as
 * the retry timers. The lifecycle methods forward pause, resume and destroy to the rewarded ad and
 * release billing and the banner.
 */
package com.zentafen.three.game;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class AndroidLauncher extends AndroidApplication {
    PlatformBridge bridge;
    private RelativeLayout layout;
    public View gameView;

    //реклама
    public AdView bannerAd;
    public InterstitialAd interstitialAd;
    public RewardedVideoAd rewardedVideoAd;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event goes straight to the game view, and the activity's default key handling
        // is skipped because super is not called.
        return gameView.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The billing processor gets the first look at every activity result; a true return only
        // adds a log line.
        if (bridge.billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            Log.d("APlatform", "handled in-app");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Start the bridge
        bridge = new PlatformBridge(this);
        // GameCore sends all platform events, such as trackEvent and ad requests, through this
        // field.
        GameCore.getInstance().bridge = bridge;

        // Создаем новый layout
        layout = new RelativeLayout(this);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        // Setup our parameters
        AndroidApplicationConfiguration parameters = new AndroidApplicationConfiguration();

        // Pass it to the android gdx backend to create the game view
        View view = initializeForView(GameCore.getInstance(), parameters);
        view.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        gameView = view;

        // Added before the banner so that the banner, added later, is drawn on top of it.
        layout.addView(gameView);

        MobileAds.initialize(this, "ADMOB_APP_ID");
        bannerAd = new AdView(this);
        bannerAd.setAdSize(AdSize.BANNER);
        bannerAd.setAdUnitId("ADMOB_BANNER_AD_UNIT_ID");
        bannerAd.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The banner is full width and pinned to the bottom edge, so it overlaps the game view
        // instead of shrinking it.
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        bannerAd.setLayoutParams(bannerParams);
        bannerAd.setBackgroundColor(Color.TRANSPARENT);

        bannerAd.setAdListener(new BannerAdListener(this));
        layout.addView(bannerAd);
        // If the load fails, BannerAdListener schedules a single retry.
        loadBanner();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ADMOB_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        // The interstitial is preloaded here, and InterstitialAdListener requests the next one
        // after each close.
        requestInterstitial();

        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedAdListener(this));
        // RewardedAdListener reloads the video after each close, and WatchAdTask also asks for a
        // load when none is ready.
        requestRewardedVideo("ADMOB_REWARDED_AD_UNIT_ID");

        // Set the view as the content of the screen
        setContentView(layout);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The task skips loading when an interstitial is already loaded or loading, so repeated calls
     * never start a second load.
     */
    final void requestInterstitial() {
        runOnUiThread(new LoadInterstitialTask(this));
    }

    public final void loadBanner() {
        runOnUiThread(new LoadBannerTask(this));
    }

    /**
     * When no interstitial is loaded, the task only requests one, so that call shows nothing.
     */
    public final void showInterstitial() {
        runOnUiThread(new ShowInterstitialTask(this));
    }

    public final void requestRewardedVideo(String adUnitId) {
        runOnUiThread(new LoadRewardedAdTask(this, adUnitId));
    }

    /**
     * Called when the activity is going into the background or the screen
     * turns off.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The rewarded ad instance follows the activity through pause, resume and destroy.
        rewardedVideoAd.pause(this);
    }


    /**
     * Called when the activity is resumed (brought into the foreground).
     */
    @Override
    protected void onResume() {
        super.onResume();
        rewardedVideoAd.resume(this);
    }

    /**
     * Called when the activity is destroyed. Releases the billing service
     * connection and the ads.
     */
    @Override
    protected void onDestroy() {
        if (bridge.billingProcessor != null) {
            // Release the billing service connection
            BillingProcessor billingProcessor = bridge.billingProcessor;
            if (billingProcessor.b() && billingProcessor.c != null) {
                try {
                    billingProcessor.a.unbindService(billingProcessor.c);
                } catch (Exception e) {
                    Log.e("iabv3", "Error in release", e);
                }
                billingProcessor.b = null;
            }
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // Runs before super.onDestroy, so the ad is released before the base class tears the
        // activity down.
        rewardedVideoAd.destroy(this);
        super.onDestroy();
    }
}
