/*
 * Click listener that sets the crop frame of Edit_CropActivity's cropView to a 5 to 4 aspect
 * ratio, without logging.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

class CropRatio5x4Listener implements View.OnClickListener {
    final Edit_CropActivity activity;

    CropRatio5x4Listener(Edit_CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.cropView.setAspectRatio(5, 4);
    }
}
