// Stand-in for Google Mobile Ads (com.google.android.gms.ads, 19.x API): no ad ever loads.
// loadAd() and show() post onAdFailedToLoad(ERROR_CODE_NO_FILL) to the listener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final AdListener l = listener;
        if (l != null)
            new Handler(Looper.getMainLooper()).post(() -> l.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
    }

    public void show() {
        loadAd(new AdRequest.Builder().build());
    }
}
