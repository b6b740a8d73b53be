/*
 * Opens Edit_SettingsActivity for a result from Edit_ResultImage once its interstitial is
 * dismissed or fails, passing the source image URI as the image_Uri extra and the screen's
 * requestSettings as request code. Both paths run the same steps: start the activity, call
 * forceGc, set a fade transition, then hide the pattern, effect and scale controls. Loading,
 * display, click and impression events do nothing.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.Intent;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class SettingsInterstitialListener implements InterstitialAdListener
{
    final Edit_ResultImage image;

    SettingsInterstitialListener(Edit_ResultImage image){
        this.image = image;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {}

    @Override
    public void onInterstitialDismissed(Ad ad) {

        // sourceUri must be set before the ad ends, since toString is called on it here.
        image.startActivityForResult(new Intent(image, Edit_SettingsActivity.class)
                        .putExtra("image_Uri", image.sourceUri.toString()),
                image.requestSettings);

        image.forceGc();
        // Set right after the start call so the fade applies to this change of screen.
        image.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        image.patternScroll.setVisibility(View.INVISIBLE);
        image.effectScroll.setVisibility(View.INVISIBLE);
        image.scaleLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onError(Ad ad, AdError adError)
    {
        image.startActivityForResult(new Intent(image, Edit_SettingsActivity.class).putExtra("image_Uri", image.sourceUri.toString()), image.requestSettings);
        image.forceGc();
        image.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        image.patternScroll.setVisibility(View.INVISIBLE);
        image.effectScroll.setVisibility(View.INVISIBLE);
        image.scaleLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAdLoaded(Ad ad) {}

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}
}
