/*
 * StartApp counterpart of the preview listeners: Edit_PreviewActivity opens with the path at the
 * stored position when the ad is hidden or never displayed.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.Intent;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class OpenPreviewAutoAdListener implements AdDisplayListener {
    final Edit_Gridview gridview;
    final int position;

    public void adClicked(Ad ad) {
    }

    public void adDisplayed(Ad ad) {
    }

    OpenPreviewAutoAdListener(Edit_Gridview gridview, int position) {
        this.gridview = gridview;
        this.position = position;
    }

    public void adHidden(Ad ad) {
        // The application context only names the target component; the launch goes through the
        // grid activity itself, so no new-task flag is needed.
        Intent intent = new Intent(this.gridview.getApplicationContext(), Edit_PreviewActivity.class);
        intent.putExtra("ImagePath", this.gridview.imagePaths.get(this.position));
        this.gridview.startActivity(intent);
    }

    public void adNotDisplayed(Ad ad) {
        Intent intent = new Intent(this.gridview.getApplicationContext(), Edit_PreviewActivity.class);
        intent.putExtra("ImagePath", this.gridview.imagePaths.get(this.position));
        this.gridview.startActivity(intent);
    }
}
