/*
 * Moves SplashActivity on by calling openChooseOption once the ad is hidden or could not be shown;
 * display and click are ignored.
 */
package com.draronor.gownstylesphotosuit.editor;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class SplashAdListener implements AdDisplayListener
{
    final SplashActivity activity;

    SplashAdListener(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void adHidden(Ad ad) {
        activity.openChooseOption();
    }

    @Override
    public void adDisplayed(Ad ad) {}
    @Override
    public void adClicked(Ad ad) {}

    @Override
    public void adNotDisplayed(Ad ad) {
        activity.openChooseOption();
    }
}
