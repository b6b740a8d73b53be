/*
 * Handles callbacks from a Facebook ads SDK ad for the category grid. Only a load error does
 * anything: it calls Edit_CategoryGridView.requestAd with flags false and true.
 */
package com.draronor.gownstylesphotosuit.editor;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class CategoryAdListener implements AdListener {

    final Edit_CategoryGridView gridView;

    CategoryAdListener(Edit_CategoryGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The last flag is true here, where the Google listener passes false.
        Edit_CategoryGridView.requestAd(gridView, false, true);
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
