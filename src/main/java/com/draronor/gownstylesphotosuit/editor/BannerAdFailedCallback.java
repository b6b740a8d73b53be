/*
 * When an ad fails to load, asks the owning grid screen to call loadBanner again with both flags
 * false.
 */
package com.draronor.gownstylesphotosuit.editor;

import com.google.android.gms.ads.AdListener;

class BannerAdFailedCallback extends AdListener {
    final Edit_Gridview gridview;

    BannerAdFailedCallback(Edit_Gridview gridview) {
        this.gridview = gridview;
    }

    public void onAdFailedToLoad(int errorCode) {
        this.gridview.loadBanner(false, false);
    }
}
