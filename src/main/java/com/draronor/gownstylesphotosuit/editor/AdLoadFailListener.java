package com.draronor.gownstylesphotosuit.editor;

import com.google.android.gms.ads.AdListener;

/**
 * Google Mobile Ads listener; a failed load calls loadBanner(false, false).
 */
class AdLoadFailListener extends AdListener {
    final Edit_LIstView activity;

    AdLoadFailListener(Edit_LIstView edit_LIstView) {
        activity = edit_LIstView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.loadBanner(false, false);
    }
}
