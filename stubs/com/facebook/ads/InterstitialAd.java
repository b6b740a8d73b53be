// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): no ad ever loads.
// loadAd() and show() post onError(NO_FILL) to the listener on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final InterstitialAdListener l = listener;
        if (l != null)
            new Handler(Looper.getMainLooper()).post(() -> l.onError(this, AdError.NO_FILL));
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        loadAd();
        return false;
    }
}
