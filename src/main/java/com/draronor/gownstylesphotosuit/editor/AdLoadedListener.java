package com.draronor.gownstylesphotosuit.editor;

import com.draronor.gownstylesphotosuit.editor.Ads.adsconfig.AdConfig;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Splash ad, second try: shows the interstitial once loaded and moves on to the chooser when it
 * is closed; on an error the StartApp ad is tried.
 */
class AdLoadedListener implements InterstitialAdListener {
    final SplashActivity activity;

    AdLoadedListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AdConfig.interstitialAd.show();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.openChooseOption();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.showAd(false, false);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {}
    @Override
    public void onAdClicked(Ad ad) {}
    @Override
    public void onLoggingImpression(Ad ad) {}
}
