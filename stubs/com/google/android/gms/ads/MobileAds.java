/*
 * Initialising only writes an info log line under the tag MobileAds, which AppTest checks for.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for the ads SDK: it shows no ads and only logs that it was initialised. */
public class MobileAds {
    public static void initialize(Context context, String appId) {
        Log.i("MobileAds", "initialized " + appId);
    }
}
