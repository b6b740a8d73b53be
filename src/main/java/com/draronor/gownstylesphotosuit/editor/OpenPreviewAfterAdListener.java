/*
 * AdMob listener from Edit_Gridview that opens Edit_PreviewActivity for the grid item at the
 * stored position once the ad closes or fails to load.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class OpenPreviewAfterAdListener extends AdListener {
    final Edit_Gridview gridview;
    final int position;

    OpenPreviewAfterAdListener(Edit_Gridview gridview, int position) {
        this.gridview = gridview;
        this.position = position;
    }

    public void onAdClosed() {
        Intent intent = new Intent(this.gridview.getApplicationContext(), Edit_PreviewActivity.class);
        // The position is fixed at construction, but imagePaths is read only now, so the list must
        // still hold that index or get throws.
        intent.putExtra("ImagePath", this.gridview.imagePaths.get(this.position));
        this.gridview.startActivity(intent);
    }

    public void onAdFailedToLoad(int errorCode) {
        Intent intent = new Intent(this.gridview.getApplicationContext(), Edit_PreviewActivity.class);
        intent.putExtra("ImagePath", this.gridview.imagePaths.get(this.position));
        this.gridview.startActivity(intent);
    }
}
