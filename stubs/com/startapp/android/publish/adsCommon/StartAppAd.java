// Stand-in for the StartApp SDK (com.startapp.android.publish): no ad ever loads.
// showAd() posts adNotDisplayed to the listener on the main looper.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd extends Ad {
    public enum AdMode {
        AUTOMATIC
    }

    private AdMode mode;

    public StartAppAd(Context context) {
    }

    public void loadAd(AdMode mode) {
        this.mode = mode;
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean showAd(AdDisplayListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.adNotDisplayed(this));
        return false;
    }
}
