/*
 * Dialog button that requests the rendered image from the GL view; the share result is produced in
 * FilterShareCallback once the view delivers the bitmap.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.DialogInterface;

class FilterShareClick implements DialogInterface.OnClickListener {
    final Edit_FilterActivity activity;

    FilterShareClick(Edit_FilterActivity edit_FilterActivity) {
        activity = edit_FilterActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.glSurfaceView.getResultBitmap(new FilterShareCallback(this));
    }
}
