package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

/**
 * Back button of the preview. It runs the same path as the system Back key.
 */
class BackClickListener implements View.OnClickListener {
    final Edit_PreviewActivity activity;

    BackClickListener(Edit_PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
