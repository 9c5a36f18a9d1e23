/*
 * UI-thread handler for watch.ad that records the requested reward type and shows a rewarded
 * video, or requests one if none is loaded. Setting adShowing makes the next resume skip restoring
 * the ad timer from storage.
 */
package com.zentafen.three.game;

final class WatchAdTask implements Runnable {
    final PlatformBridge bridge;

    WatchAdTask(PlatformBridge platformBridge) {
        bridge = platformBridge;
    }

    @Override
    public final void run() {
        GameCore.getInstance().adShowing = true;
        bridge.rewardType = bridge.eventParams.get("reward");
        if (bridge.launcher.rewardedVideoAd.isLoaded()) {
            bridge.launcher.rewardedVideoAd.show();
        } else {
            bridge.launcher.requestRewardedVideo("ADMOB_REWARDED_AD_UNIT_ID");
        }
    }
}
