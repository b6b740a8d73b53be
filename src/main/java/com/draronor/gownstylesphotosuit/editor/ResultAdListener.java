/*
 * Reacts to a banner ad error on Edit_ResultImage by calling its loadBanner with false and true;
 * loading, clicks and impressions are ignored.
 */
package com.draronor.gownstylesphotosuit.editor;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class ResultAdListener implements AdListener
{
    final Edit_ResultImage image;

    ResultAdListener(Edit_ResultImage image){
        this.image = image;
    }

    @Override
    public void onError(Ad ad, AdError adError)
    {
        image.loadBanner(false,true);
    }

    @Override
    public void onAdLoaded(Ad ad) {}
    @Override
    public void onAdClicked(Ad ad) {}
    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
