/*
 * When the Google banner fails to load, asks the result screen for its fallback by calling
 * loadBanner with both flags set to false.
 */
package com.draronor.gownstylesphotosuit.editor;

import com.google.android.gms.ads.AdListener;

class ResultBannerAdListener extends AdListener {
    final Edit_ResultImage resultImage;

    ResultBannerAdListener(Edit_ResultImage resultImage) {
        this.resultImage = resultImage;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.resultImage.loadBanner(false, false);
    }
}
