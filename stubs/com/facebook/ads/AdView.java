// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): no ad ever loads.
// An empty banner view; loadAd() posts onError(NO_FILL) to the listener on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final AdListener l = listener;
        if (l != null)
            new Handler(Looper.getMainLooper()).post(() -> l.onError(this, AdError.NO_FILL));
    }
}
