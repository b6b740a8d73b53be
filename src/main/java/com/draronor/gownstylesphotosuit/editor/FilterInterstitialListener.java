/*
 * Listens to a Facebook ads interstitial and opens Edit_FilterActivity for a result whether the ad
 * fails or is dismissed, so the filter step never waits on the ad.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FilterInterstitialListener implements InterstitialAdListener {
    final Edit_ResultImage resultImage;

    /**
     * Load, display, click and impression callbacks do nothing; only the two ending outcomes
     * navigate.
     */
    public void onAdClicked(Ad ad) {
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    FilterInterstitialListener(Edit_ResultImage resultImage) {
        this.resultImage = resultImage;
    }

    public void onError(Ad ad, AdError adError) {
        Intent intent = new Intent(this.resultImage, Edit_FilterActivity.class);
        // The source Uri travels as a string under "EditImage", which Edit_FilterActivity turns
        // back into a Uri with Uri.parse; sourceUri must be non-null here or toString throws.
        intent.putExtra("EditImage", this.resultImage.sourceUri.toString());
        this.resultImage.startActivityForResult(intent, this.resultImage.requestFilter);
        this.resultImage.forceGc();
        // overridePendingTransition is called right after the launch so the fade applies to that
        // transition.
        this.resultImage.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public void onInterstitialDismissed(Ad ad) {
        // Same steps as onError; any change to the launch has to be made in both methods.
        Intent intent = new Intent(this.resultImage, Edit_FilterActivity.class);
        intent.putExtra("EditImage", this.resultImage.sourceUri.toString());
        this.resultImage.startActivityForResult(intent, this.resultImage.requestFilter);
        this.resultImage.forceGc();
        this.resultImage.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
