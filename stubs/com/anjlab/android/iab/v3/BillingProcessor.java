// Stand-in for the in-app billing library's BillingProcessor (written from this game's callers, under the one-letter
// names they call): no billing service is reached and it answers unpaid. When it connects it reports the purchase
// history restored, then initialised, to its handler; nothing is owned; a purchase does not go through (the handler
// hears an error); no activity result is handled.
// Only a test's own call to markPurchased marks a product owned; nothing in the game calls it.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class BillingProcessor {
    // Play billing's "billing unavailable" response code.
    private static final int BILLING_UNAVAILABLE = 3;

    /** The context the service connection belongs to. */
    public Context a;
    /** The connected billing service; null until initialised and after release. */
    public IBinder b;
    /** The connection to the billing service (connected in-process: no service is bound). */
    public ServiceConnection c;

    private final IBillingHandler handler;
    private final Set<String> owned = new HashSet<>();

    public BillingProcessor(Context context, IBillingHandler billingHandler) {
        a = context;
        handler = billingHandler;
        c = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                b = service;
                handler.a();
                handler.b();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                b = null;
            }
        };
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                c.onServiceConnected(new ComponentName(a, BillingProcessor.class), new Binder());
            }
        });
    }

    /** isInitialized */
    public boolean b() {
        return b != null;
    }

    /** isPurchased */
    public boolean a(String productId) {
        return owned.contains(productId);
    }

    /** consumePurchase: true if the product was owned and is now consumed. */
    public boolean b(String productId) {
        return owned.remove(productId);
    }

    /** purchase: does not go through; the handler hears a billing error. */
    public boolean a(Activity activity, String productId, String purchaseType) {
        handler.a(BILLING_UNAVAILABLE);
        return false;
    }

    /**
     * Always false here. The library's version handles the result of its own purchase request and
     * answers true for it.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** For tests only: marks the product owned and delivers the purchased callback to the handler. */
    public void markPurchased(String productId) {
        owned.add(productId);
        handler.a(productId);
    }

    public interface IBillingHandler {
        /** onBillingError */
        void a(int errorCode);

        /** onBillingInitialized */
        void b();

        /** onProductPurchased */
        void a(String productId);

        /** onPurchaseHistoryRestored */
        void a();
    }
}
