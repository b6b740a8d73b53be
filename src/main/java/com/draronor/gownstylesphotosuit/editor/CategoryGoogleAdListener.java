/*
 * Google Mobile Ads listener for the category grid. When a load fails, it calls
 * Edit_CategoryGridView.requestAd with both flags false.
 */
package com.draronor.gownstylesphotosuit.editor;

import com.google.android.gms.ads.AdListener;

class CategoryGoogleAdListener extends AdListener {

    final Edit_CategoryGridView gridView;

    CategoryGoogleAdListener(Edit_CategoryGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Edit_CategoryGridView.requestAd(gridView, false, false);
    }
}
