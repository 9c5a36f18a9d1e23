/*
 * Handles rewarded video callbacks. onRewarded adds one item of the kind WatchAdTask stored in
 * PlatformBridge.rewardType and resets the ad timer to its full 600 seconds. A close requests the
 * next video, and the other callbacks do nothing.
 */
package com.zentafen.three.game;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

final class RewardedAdListener implements RewardedVideoAdListener {
    final AndroidLauncher launcher;

    RewardedAdListener(AndroidLauncher androidLauncher) {
        launcher = androidLauncher;
    }

    @Override
    public final void onRewarded(RewardItem rewardItem) {
        PlatformBridge platformBridge = this.launcher.bridge;

        Settings settings = GameCore.getInstance().getSettings();
        // rewardType comes from the reward argument of the watch.ad event; an unknown name grants
        // nothing, and a null one throws here.
        if (platformBridge.rewardType.equals("diamond")) {
            settings.setDiamondCount(settings.getDiamondCount() + 1);
        } else if (platformBridge.rewardType.equals("hammer")) {
            settings.setHammerCount(settings.getHammerCount() + 1);
        } else if (platformBridge.rewardType.equals("swapper")) {
            settings.setSwapperCount(settings.getSwapperCount() + 1);
        } else if (platformBridge.rewardType.equals("redistribute")) {
            settings.setRedistributeCount(settings.getRedistributeCount() + 1);
        }
        // Set even when no reward type matched; 600 is also the cap that restoreWatchTime clamps
        // to.
        GameCore.getInstance().adTimer.remainingSeconds = 600;
    }

    @Override
    public final void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public final void onRewardedVideoAdClosed() {
        launcher.requestRewardedVideo("ADMOB_REWARDED_AD_UNIT_ID");
    }

    @Override
    public final void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    @Override
    public final void onRewardedVideoAdLoaded() {
    }

    @Override
    public final void onRewardedVideoAdOpened() {
    }

    @Override
    public final void onRewardedVideoStarted() {
    }
}
