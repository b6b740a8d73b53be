/*
 * Opens the filter screen after an interstitial ad, whether the ad was closed or failed to load.
 * Both callbacks do the same steps. They pass the result screen's source URI as a string extra
 * under "EditImage" and start Edit_FilterActivity for a result with that screen's requestFilter
 * code. They then call forceGc and apply fade transitions.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class FilterOpenListener extends AdListener {
    final Edit_ResultImage resultImage;

    FilterOpenListener(Edit_ResultImage resultImage) {
        this.resultImage = resultImage;
    }

    public void onAdClosed() {
        Intent intent = new Intent(this.resultImage, Edit_FilterActivity.class);
        intent.putExtra("EditImage", this.resultImage.sourceUri.toString());
        this.resultImage.startActivityForResult(intent, this.resultImage.requestFilter);
        this.resultImage.forceGc();
        // overridePendingTransition runs right after the start call, which is where Android
        // applies it to that launch.
        this.resultImage.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * This repeats onAdClosed, so a failed ad load still leads to the filter screen.
     */
    public void onAdFailedToLoad(int errorCode) {
        Intent intent = new Intent(this.resultImage, Edit_FilterActivity.class);
        intent.putExtra("EditImage", this.resultImage.sourceUri.toString());
        this.resultImage.startActivityForResult(intent, this.resultImage.requestFilter);
        this.resultImage.forceGc();
        this.resultImage.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
