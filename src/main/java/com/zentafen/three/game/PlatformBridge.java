/*
 * Android side of BridgeEventListener and the billing callback handler. onEvent looks up a
 * Runnable by event name, stores the arguments in eventParams and posts the Runnable to the UI
 * thread, where the task reads eventParams; unknown names are dropped. The billing callbacks log
 * messages, and for purchased or owned products they grant the items through ProductCatalog and
 * then call the billing processor with the same id.
 */
package com.zentafen.three.game;

import android.util.Log;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.badlogic.gdx.utils.ObjectMap;
import com.zentafen.three.game.screen.game.gameplay.GameScreen;

public final class PlatformBridge implements BillingProcessor.IBillingHandler, BridgeEventListener {
    private static boolean debugEnabled = true;

    String rewardType;
    /**
     * Keys are event names; each Runnable is created once in the constructor and reused for every
     * event with that name.
     */
    private ObjectMap<String, Runnable> eventHandlers = new ObjectMap<>();
    /**
     * Shared by all tasks and replaced on every onEvent, so a task sees whichever arguments were
     * stored last when it runs.
     */
    ObjectMap<String, String> eventParams = new ObjectMap<>();
    private ProductCatalog productCatalog = new ProductCatalog();
    AndroidLauncher launcher;
    BillingProcessor billingProcessor;

    public PlatformBridge(AndroidLauncher androidLauncher) {
        this.launcher = androidLauncher;


        billingProcessor = new BillingProcessor(this.launcher, this);

        Analytics.initialize(this.launcher);
        eventHandlers.put("ga.event", new SendAnalyticsEventTask(this));
        eventHandlers.put("show.test.heyzap", new ShowTestAdTask(this));
        eventHandlers.put("watch.ad", new WatchAdTask(this));
        eventHandlers.put("show.interstitial", new ShowInterstitialCommand(this));
        eventHandlers.put("in.app", new InAppPurchaseTask(this));
        eventHandlers.put("rate.us", new RateUsTask(this));

    }

    @Override
    public final void a(int errorCode) {
        PlatformBridge.log("Billing init error: " + errorCode);
    }

    @Override
    public final void b() {
        PlatformBridge.log("Billing initialized");
        System.out.println("In-app done: " + billingProcessor.a("match3diamond.10"));
    }

    @Override
    public final void a(String productId) {
        PlatformBridge.log("Purchased: <" + productId + ">");
        ProductCatalog.grantProduct(productId);
        billingProcessor.b(productId);
        GameCore core = GameCore.getInstance();
        // The HUD counts are refreshed only when the game screen is the current screen.
        if (core.getScreen() != core.gameScreen) {
            return;
        }
        GameScreen gameScreen = core.gameScreen;
        gameScreen.hud.hammerButton.updateCount();
        gameScreen.hud.swapButton.updateCount();
        gameScreen.hud.redistributeButton.updateCount();
        gameScreen.hud.diamondsButton.refresh();
    }

    @Override
    public final void onEvent(String eventName, ObjectMap<String, String> eventArgs) {
        Runnable eventHandler = eventHandlers.get(eventName);
        if (eventHandler == null) {
            return;
        }
        // Stored before posting, because the task runs later on the UI thread and reads its
        // arguments from this field.
        eventParams = eventArgs;
        launcher.runOnUiThread(eventHandler);
    }

    // Grants and consumes every owned product
    @Override
    public final void a() {
        for (int i = 0; i < ProductCatalog.productIds.length; i++) {
            if (!billingProcessor.a(ProductCatalog.productIds[i])) {
                continue;
            }
            ProductCatalog.grantProduct(ProductCatalog.productIds[i]);
            billingProcessor.b(ProductCatalog.productIds[i]);
        }
    }

    private static void log(String message) {
        if (!PlatformBridge.debugEnabled) {
            return;
        }
        Log.d("APlatform", message);
    }
}
