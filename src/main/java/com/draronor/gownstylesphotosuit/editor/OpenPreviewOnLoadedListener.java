/*
 * Facebook interstitial listener that takes the user from Edit_Gridview to Edit_PreviewActivity
 * with the chosen image path after the ad errors or is dismissed; load, display, click and
 * impression events are ignored.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class OpenPreviewOnLoadedListener implements InterstitialAdListener {
    final Edit_Gridview gridview;
    /**
     * Index into gridview.imagePaths, fixed at construction and looked up only when the ad ends.
     */
    final int position;

    public void onAdClicked(Ad ad) {
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    OpenPreviewOnLoadedListener(Edit_Gridview gridview, int position) {
        this.gridview = gridview;
        this.position = position;
    }

    public void onError(Ad ad, AdError adError) {
        Intent intent = new Intent(this.gridview.getApplicationContext(), Edit_PreviewActivity.class);
        intent.putExtra("ImagePath", this.gridview.imagePaths.get(this.position));
        this.gridview.startActivity(intent);
    }

    /**
     * Identical to onError, so the preview opens on both ending outcomes.
     */
    public void onInterstitialDismissed(Ad ad) {
        Intent intent = new Intent(this.gridview.getApplicationContext(), Edit_PreviewActivity.class);
        intent.putExtra("ImagePath", this.gridview.imagePaths.get(this.position));
        this.gridview.startActivity(intent);
    }
}
