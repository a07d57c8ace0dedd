/*
 * Process-wide state: holds the show-ads flag that activities read and clear, and configures the
 * Fresco image pipeline at startup.
 */
package com.obtanix.howtotie;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

public class MyApplication extends Application {
    /**
     * Starts true in each new process; MainActivity sets it false once the noads purchase is
     * confirmed.
     */
    private boolean showAds = true;
    public boolean getShowAds(){
        return showAds;
    }
    public void setShowAds(boolean value){
        showAds = value;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Before any SimpleDraweeView is inflated; Java memory, no native code.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build(), null, false);
    }
}
