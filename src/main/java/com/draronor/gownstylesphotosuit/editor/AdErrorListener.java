/*
 * Links Facebook Audience Network ad events to one Edit_LIstView. Only an error does anything: it
 * calls back into that activity's loadBanner. The true second flag is what sets this failure
 * source apart from the Google listener.
 */
package com.draronor.gownstylesphotosuit.editor;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Only errors are handled, calling loadBanner(false, true); AdLoadFailListener passes
 * (false, false).
 */
class AdErrorListener implements AdListener {
    final Edit_LIstView activity;

    AdErrorListener(Edit_LIstView edit_LIstView) {
        activity = edit_LIstView;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.loadBanner(false, true);
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
