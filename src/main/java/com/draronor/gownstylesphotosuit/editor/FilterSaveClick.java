/*
 * Dialog button that asks the GL view for its rendered result; saving and finishing happen later,
 * in FilterSaveCallback, once the bitmap is delivered.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.DialogInterface;

class FilterSaveClick implements DialogInterface.OnClickListener {
    final Edit_FilterActivity activity;

    FilterSaveClick(Edit_FilterActivity edit_FilterActivity) {
        activity = edit_FilterActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.glSurfaceView.getResultBitmap(new FilterSaveCallback(this));
    }
}
