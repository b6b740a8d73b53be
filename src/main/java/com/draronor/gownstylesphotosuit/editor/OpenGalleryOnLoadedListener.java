/*
 * Facebook interstitial listener for Edit_ChooseOption that opens the gallery picker once the ad
 * ends, by error or dismissal; the other four callbacks are empty, so a load alone opens nothing.
 */
package com.draronor.gownstylesphotosuit.editor;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class OpenGalleryOnLoadedListener implements InterstitialAdListener {
    final Edit_ChooseOption activity;

    public void onAdClicked(Ad ad) {
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    OpenGalleryOnLoadedListener(Edit_ChooseOption edit_ChooseOption) {
        this.activity = edit_ChooseOption;
    }

    public void onError(Ad ad, AdError adError) {
        this.activity.openGalleryPicker();
    }

    public void onInterstitialDismissed(Ad ad) {
        this.activity.openGalleryPicker();
    }
}
