/*
 * Moves on to sharing after a StartApp ad on the result screen is hidden or fails to display. Both
 * paths capture the screen into shareBitmap, save it, and store it in ImageUtils.cachedBitmap.
 * They then start Edit_ShareActivity with request code 2, passing the shareUri string. Display and
 * click events do nothing.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.Intent;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class ResultAdDisplayListener implements AdDisplayListener {
    final Edit_ResultImage resultImage;

    ResultAdDisplayListener(Edit_ResultImage resultImage) {
        this.resultImage = resultImage;
    }

    @Override
    public void adDisplayed(Ad ad) {
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adHidden(Ad ad) {
        this.resultImage.shareBitmap = this.resultImage.captureScreen();
        this.resultImage.saveBitmap(this.resultImage.shareBitmap);
        Intent intent = new Intent(this.resultImage, Edit_ShareActivity.class);
        ImageUtils.cachedBitmap = this.resultImage.shareBitmap;
        // shareUri is read only after saveBitmap has run; if it is still null here, toString
        // throws.
        intent.putExtra("imageToShare-uri", this.resultImage.shareUri.toString());
        this.resultImage.startActivityForResult(intent, 2);
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        // Same steps as adHidden, so the user reaches the share screen whether or not the ad
        // appeared.
        this.resultImage.shareBitmap = this.resultImage.captureScreen();
        this.resultImage.saveBitmap(this.resultImage.shareBitmap);
        Intent intent = new Intent(this.resultImage, Edit_ShareActivity.class);
        ImageUtils.cachedBitmap = this.resultImage.shareBitmap;
        intent.putExtra("imageToShare-uri", this.resultImage.shareUri.toString());
        this.resultImage.startActivityForResult(intent, 2);
    }
}
