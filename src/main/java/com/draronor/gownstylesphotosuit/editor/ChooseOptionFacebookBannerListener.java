/*
 * Facebook ads banner listener for Edit_ChooseOption. On a load error it calls showAdView with all
 * three flags false; loads, impressions and clicks are ignored.
 */
package com.draronor.gownstylesphotosuit.editor;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class ChooseOptionFacebookBannerListener implements AdListener {

    final Edit_ChooseOption chooseOption;

    ChooseOptionFacebookBannerListener(Edit_ChooseOption chooseOption) {
        this.chooseOption = chooseOption;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        chooseOption.showAdView(false, false, false);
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
