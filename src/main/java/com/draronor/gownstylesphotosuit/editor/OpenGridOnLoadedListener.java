/*
 * Facebook interstitial listener that opens the grid screen when the ad errors or is dismissed. It
 * uses the same steps as the Google-ad version: releaseMemory, start Edit_Gridview, then set the
 * static isGridLaunched flag. The click, loaded, impression and displayed callbacks are empty.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class OpenGridOnLoadedListener implements InterstitialAdListener {
    final Edit_ChooseOption activity;

    public void onAdClicked(Ad ad) {
    }

    /**
     * Empty, so a loaded ad is not shown from here; navigation waits for onError or
     * onInterstitialDismissed.
     */
    public void onAdLoaded(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    OpenGridOnLoadedListener(Edit_ChooseOption activity) {
        this.activity = activity;
    }

    /**
     * An ad error navigates the same way as a dismissal, so a failed ad does not leave the user on
     * the chooser.
     */
    public void onError(Ad ad, AdError adError) {
        Intent intent = new Intent(this.activity, Edit_Gridview.class);
        this.activity.releaseMemory();
        this.activity.startActivity(intent);
        Edit_ChooseOption.isGridLaunched = true;
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
        Intent intent = new Intent(this.activity, Edit_Gridview.class);
        this.activity.releaseMemory();
        this.activity.startActivity(intent);
        Edit_ChooseOption.isGridLaunched = true;
    }
}
