/*
 * Home screen that sets up in-app billing and ads, and opens the selection screen. onCreate
 * creates the billing processor before setting up ads, and onDestroy releases it. The billing
 * callbacks and the purchase flow react to the "noads" product in the same way: they clear the
 * application-wide showAds flag and hide the remove-ads button.
 */
package com.obtanix.howtotie;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {
    BillingProcessor bp;

    /**
     * Passes this activity as both context and billing handler, so the billing callbacks below
     * arrive on this instance.
     */
    private void initBP(){
        bp = new BillingProcessor(this, getString(R.string.license_key), this);
    }

    private void initAds(){
        // Reads the shared flag. When ads are already off, ad setup is skipped and the remove-ads
        // button is hidden instead.
        if(((MyApplication)getApplication()).getShowAds())MobileAds.initialize(getApplicationContext(), getString(R.string.ad_app_id));
        else findViewById(R.id.buttonNoads).setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initBP();
        initAds();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing processor takes results from its own purchase flow, and any other result
        // goes to the default handling.
        if (!bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the billing connection before the activity is torn down.
        if (bp != null) bp.release();
        super.onDestroy();
    }

    @Override
    public void onBillingInitialized() {
        // Refreshes owned purchases first, so that isPurchased checks current data; the noads
        // check runs only when this load returns true.
        boolean isOneTimeProductPurchased = bp.loadOwnedPurchasesFromGoogle();
        if(isOneTimeProductPurchased && bp.isPurchased("noads")) {
            ((MyApplication) getApplication()).setShowAds(false);
            findViewById(R.id.buttonNoads).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // Has the same effect as the restore path in onBillingInitialized, and any other product
        // id is ignored.
        if(productId.equals("noads")) {
            ((MyApplication) getApplication()).setShowAds(false);
            findViewById(R.id.buttonNoads).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    public void onStartClick(View view){
        Intent intent = new Intent(this, SelectionActivity.class);
        startActivity(intent);
    }

    public void onRemoveAdsClick(View view){
        // Starts the purchase flow; its result comes back through onActivityResult and, on
        // success, onProductPurchased.
        bp.purchase(this, "noads");
    }
}
