package com.obtanix.howtotie;

import android.app.Application;

public class MyApplication extends Application {
    /**
     * Starts true on every process start; nothing here persists it.
     */
    private boolean showAds = true;
    public boolean getShowAds(){
        return showAds;
    }
    public void setShowAds(boolean value){
        showAds = value;
    }
}
