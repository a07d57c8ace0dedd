/*
 * Unlike the anjlab library, which talks to Google Play, loadOwnedPurchasesFromGoogle here returns
 * true and contacts nothing, and purchase opens no purchase screen.
 */
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/** Stand-in for the billing library: no store; owned ids are read from a local store that only tests write. */
public class BillingProcessor {
    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);
        void onPurchaseHistoryRestored();
        void onBillingError(int errorCode, Throwable error);
        void onBillingInitialized();
    }

    private final SharedPreferences store;
    private final IBillingHandler handler;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        store = context.getSharedPreferences("billing_stand_in", Context.MODE_PRIVATE);
        this.handler = handler;
        // Posted: the caller holds this processor by then.
        new Handler(Looper.getMainLooper()).post(handler::onBillingInitialized);
    }

    public boolean loadOwnedPurchasesFromGoogle() {
        return true;
    }

    public boolean isPurchased(String productId) {
        return store.getStringSet("owned", Collections.emptySet()).contains(productId);
    }

    /** Refuses a product that is not owned: error 3, billing unavailable. */
    public boolean purchase(Activity activity, String productId) {
        boolean owned = isPurchased(productId);
        if (owned) handler.onProductPurchased(productId, new TransactionDetails());
        else handler.onBillingError(3, null);
        return owned;
    }

    /** It starts no purchase screen. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void release() {
    }
}
