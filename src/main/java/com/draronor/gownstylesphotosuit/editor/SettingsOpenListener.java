/*
 * Opens Edit_SettingsActivity once an interstitial ad closes or fails to load. Both callbacks
 * start it for a result, passing the source URI as a string extra under "image_Uri" with the
 * requestSettings code. They then call forceGc and apply fade transitions. Finally they hide three
 * panels on the result screen.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class SettingsOpenListener extends AdListener {
    final Edit_ResultImage resultImage;

    SettingsOpenListener(Edit_ResultImage resultImage) {
        this.resultImage = resultImage;
    }

    public void onAdClosed() {
        Intent intent = new Intent(this.resultImage, Edit_SettingsActivity.class);
        intent.putExtra("image_Uri", this.resultImage.sourceUri.toString());
        this.resultImage.startActivityForResult(intent, this.resultImage.requestSettings);
        this.resultImage.forceGc();
        // Called right after the start call, which is where Android applies the transition to this
        // launch.
        this.resultImage.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        // The pattern, effect and scale panels are hidden after the launch, so they are closed
        // when the user returns from settings.
        resultImage.patternScroll.setVisibility(View.INVISIBLE);
        resultImage.effectScroll.setVisibility(View.INVISIBLE);
        resultImage.scaleLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * This repeats onAdClosed, so a failed ad load still opens settings.
     */
    public void onAdFailedToLoad(int errorCode) {
        Intent intent = new Intent(this.resultImage, Edit_SettingsActivity.class);
        intent.putExtra("image_Uri", this.resultImage.sourceUri.toString());
        this.resultImage.startActivityForResult(intent, this.resultImage.requestSettings);
        this.resultImage.forceGc();
        this.resultImage.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        resultImage.patternScroll.setVisibility(View.INVISIBLE);
        resultImage.effectScroll.setVisibility(View.INVISIBLE);
        resultImage.scaleLayout.setVisibility(View.INVISIBLE);
    }
}
