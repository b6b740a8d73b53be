/*
 * Handles a Facebook interstitial shown before sharing. onError and onInterstitialDismissed run
 * the same capture, save and launch steps, so sharing goes ahead whether the ad fails or is
 * closed. The other four callbacks do nothing.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class ShareInterstitialListener implements InterstitialAdListener {
    final Edit_ResultImage resultImage;

    ShareInterstitialListener(Edit_ResultImage resultImage) {
        this.resultImage = resultImage;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The capture is taken at the moment of the error, from whatever the result activity shows
        // then.
        this.resultImage.shareBitmap = this.resultImage.captureScreen();
        this.resultImage.saveBitmap(this.resultImage.shareBitmap);
        Intent intent = new Intent(this.resultImage, Edit_ShareActivity.class);
        // The bitmap travels through the static ImageUtils.cachedBitmap field, while the Intent
        // carries only the URI string.
        ImageUtils.cachedBitmap = this.resultImage.shareBitmap;
        intent.putExtra("imageToShare-uri", this.resultImage.shareUri.toString());
        this.resultImage.startActivityForResult(intent, 2);
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Dismissal path; it repeats the onError steps, so closing the ad also leads on to
        // sharing.
        this.resultImage.shareBitmap = this.resultImage.captureScreen();
        this.resultImage.saveBitmap(this.resultImage.shareBitmap);
        Intent intent = new Intent(this.resultImage, Edit_ShareActivity.class);
        ImageUtils.cachedBitmap = this.resultImage.shareBitmap;
        intent.putExtra("imageToShare-uri", this.resultImage.shareUri.toString());
        this.resultImage.startActivityForResult(intent, 2);
    }
}
