package com.draronor.gownstylesphotosuit.editor;

import com.google.android.gms.ads.AdListener;

class SplashAdListener2 extends AdListener {
    final SplashActivity activity;

    SplashAdListener2(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public void onAdClosed() {
        this.activity.openChooseOption();
    }

    public void onAdFailedToLoad(int errorCode) {
        this.activity.showAd(false, true);
    }
}
