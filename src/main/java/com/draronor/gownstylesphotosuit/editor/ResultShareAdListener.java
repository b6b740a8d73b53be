/*
 * Continues to the share screen after a Google interstitial either closes or fails to load,
 * running the same steps in both callbacks. Each captures the screen, saves it and stores it in
 * ImageUtils.cachedBitmap. Each then starts Edit_ShareActivity with request code 2 and the
 * shareUri string as an extra.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class ResultShareAdListener extends AdListener {
    final Edit_ResultImage resultImage;

    ResultShareAdListener(Edit_ResultImage resultImage) {
        this.resultImage = resultImage;
    }

    @Override
    public void onAdClosed() {
        this.resultImage.shareBitmap = this.resultImage.captureScreen();
        this.resultImage.saveBitmap(this.resultImage.shareBitmap);
        Intent intent = new Intent(this.resultImage, Edit_ShareActivity.class);
        // The bitmap is handed over through a static field; the Intent carries only the URI
        // string.
        ImageUtils.cachedBitmap = this.resultImage.shareBitmap;
        intent.putExtra("imageToShare-uri", this.resultImage.shareUri.toString());
        this.resultImage.startActivityForResult(intent, 2);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.resultImage.shareBitmap = this.resultImage.captureScreen();
        this.resultImage.saveBitmap(this.resultImage.shareBitmap);
        Intent intent = new Intent(this.resultImage, Edit_ShareActivity.class);
        ImageUtils.cachedBitmap = this.resultImage.shareBitmap;
        intent.putExtra("imageToShare-uri", this.resultImage.shareUri.toString());
        this.resultImage.startActivityForResult(intent, 2);
    }
}
