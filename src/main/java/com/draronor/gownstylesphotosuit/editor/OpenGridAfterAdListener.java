/*
 * Starts the grid screen once an interstitial ad closes or fails to load. Before the launch it
 * calls releaseMemory on the chooser screen, and afterwards it sets the static isGridLaunched
 * flag.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class OpenGridAfterAdListener extends AdListener {
    final Edit_ChooseOption activity;

    OpenGridAfterAdListener(Edit_ChooseOption activity) {
        this.activity = activity;
    }

    public void onAdClosed() {
        Intent intent = new Intent(this.activity, Edit_Gridview.class);
        this.activity.releaseMemory();
        this.activity.startActivity(intent);
        // Both callbacks set the flag only after startActivity returns, so it ends up true
        // whichever callback fires.
        Edit_ChooseOption.isGridLaunched = true;
    }

    public void onAdFailedToLoad(int errorCode) {
        Intent intent = new Intent(this.activity, Edit_Gridview.class);
        this.activity.releaseMemory();
        this.activity.startActivity(intent);
        Edit_ChooseOption.isGridLaunched = true;
    }
}
