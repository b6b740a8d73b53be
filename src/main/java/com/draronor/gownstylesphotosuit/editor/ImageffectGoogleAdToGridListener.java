/*
 * Opens the category grid, waiting for a result under the activity's requestCategory code, once
 * the ad is closed or fails to load, so the user reaches the grid either way.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class ImageffectGoogleAdToGridListener extends AdListener {
    final Edit_Imageffect imageEffect;

    ImageffectGoogleAdToGridListener(Edit_Imageffect edit_Imageffect) {
        this.imageEffect = edit_Imageffect;
    }

    @Override
    public void onAdClosed() {
        // The intent is built with the application context, but the activity starts it so that the
        // result returns to the activity.
        this.imageEffect.startActivityForResult(new Intent(this.imageEffect.getApplicationContext(), Edit_CategoryGridView.class), this.imageEffect.requestCategory);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.imageEffect.startActivityForResult(new Intent(this.imageEffect.getApplicationContext(), Edit_CategoryGridView.class), this.imageEffect.requestCategory);
    }
}
