package com.draronor.gownstylesphotosuit.editor;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class FullScreenAdCallback extends AdListener {
    final Edit_Gridview gridview;
    final int position;

    FullScreenAdCallback(Edit_Gridview gridview, int i) {
        this.gridview = gridview;
        this.position = i;
    }

    public void onAdClosed() {
        Intent intent = new Intent(this.gridview.getApplicationContext(), Edit_PreviewActivity.class);
        intent.putExtra("ImagePath", this.gridview.imagePaths.get(this.position));
        this.gridview.startActivity(intent);
    }

    public void onAdFailedToLoad(int i) {
        Intent intent = new Intent(this.gridview.getApplicationContext(), Edit_PreviewActivity.class);
        intent.putExtra("ImagePath", this.gridview.imagePaths.get(this.position));
        this.gridview.startActivity(intent);
    }
}
