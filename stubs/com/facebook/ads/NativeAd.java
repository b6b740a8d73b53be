// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): no ad ever loads.
// loadAd() posts onError(NO_FILL) to the listener on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd implements Ad {
    private NativeAdListener listener;

    public NativeAd(Context context) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final NativeAdListener l = listener;
        if (l != null)
            new Handler(Looper.getMainLooper()).post(() -> l.onError(this, AdError.NO_FILL));
    }
}
