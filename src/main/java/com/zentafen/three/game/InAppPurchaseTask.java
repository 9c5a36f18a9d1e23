/*
 * Runs on the UI thread for the in.app event and passes the product id from the event's name
 * argument, together with the launcher activity, to the billing processor.
 */
package com.zentafen.three.game;

final class InAppPurchaseTask implements Runnable {
    final PlatformBridge bridge;

    InAppPurchaseTask(PlatformBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        String productId = this.bridge.eventParams.get("name");
        this.bridge.billingProcessor.a(this.bridge.launcher, productId, "inapp");
    }
}
