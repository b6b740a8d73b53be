/*
 * Starts Edit_Imageffect from the chooser screen once an interstitial ad closes or fails to load.
 * Unlike the grid listener, it neither calls releaseMemory nor sets a launch flag.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class OpenImageEffectAfterAdListener extends AdListener {
    final Edit_ChooseOption activity;

    OpenImageEffectAfterAdListener(Edit_ChooseOption activity) {
        this.activity = activity;
    }

    public void onAdClosed() {
        this.activity.startActivity(new Intent(this.activity, Edit_Imageffect.class));
    }

    public void onAdFailedToLoad(int errorCode) {
        this.activity.startActivity(new Intent(this.activity, Edit_Imageffect.class));
    }
}
