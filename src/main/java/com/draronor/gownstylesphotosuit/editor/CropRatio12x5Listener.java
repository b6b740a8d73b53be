/*
 * Click listener that sets the crop frame of Edit_CropActivity's cropView to a 12 to 5 aspect
 * ratio.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

class CropRatio12x5Listener implements View.OnClickListener {
    final Edit_CropActivity activity;

    CropRatio12x5Listener(Edit_CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cropView.setAspectRatio(12, 5);
    }
}
