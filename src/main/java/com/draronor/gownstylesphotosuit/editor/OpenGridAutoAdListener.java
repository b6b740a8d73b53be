/*
 * StartApp display listener that moves from Edit_ChooseOption to Edit_Gridview when the ad is
 * hidden or never shown, then marks the launch in a static flag.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.Intent;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class OpenGridAutoAdListener implements AdDisplayListener {
    final Edit_ChooseOption activity;

    public void adClicked(Ad ad) {
    }

    public void adDisplayed(Ad ad) {
    }

    OpenGridAutoAdListener(Edit_ChooseOption activity) {
        this.activity = activity;
    }

    public void adHidden(Ad ad) {
        Intent intent = new Intent(this.activity, Edit_Gridview.class);
        // releaseMemory runs before the grid activity is started, in both callbacks.
        this.activity.releaseMemory();
        this.activity.startActivity(intent);
        // isGridLaunched is static, so every Edit_ChooseOption instance sees it, not only this
        // one.
        Edit_ChooseOption.isGridLaunched = true;
    }

    public void adNotDisplayed(Ad ad) {
        Intent intent = new Intent(this.activity, Edit_Gridview.class);
        this.activity.releaseMemory();
        this.activity.startActivity(intent);
        Edit_ChooseOption.isGridLaunched = true;
    }
}
