/*
 * Routes the splash screen's ad outcomes: closing the ad moves on through openChooseOption, while
 * a load failure calls showAd(false, true) instead.
 */
package com.draronor.gownstylesphotosuit.editor;

import com.google.android.gms.ads.AdListener;

class SplashGoogleAdListener extends AdListener {
    final SplashActivity activity;

    SplashGoogleAdListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public void onAdClosed() {
        this.activity.openChooseOption();
    }

    public void onAdFailedToLoad(int errorCode) {
        this.activity.showAd(false, true);
    }
}
