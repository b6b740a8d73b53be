/*
 * Facebook ads listener for Edit_Gridview that acts only on a load error, where it calls
 * loadBanner(false, true) on the stored grid; its other callbacks are empty.
 */
package com.draronor.gownstylesphotosuit.editor;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class GridAdListener implements AdListener {
    final Edit_Gridview gridView;

    GridAdListener(Edit_Gridview gridView) {
        this.gridView = gridView;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        gridView.loadBanner(false, true);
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
