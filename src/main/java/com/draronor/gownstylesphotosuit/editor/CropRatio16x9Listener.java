/*
 * Click listener that logs the tap under the CropActivity tag and then sets Edit_CropActivity's
 * cropView to a 16 to 9 aspect ratio.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.util.Log;
import android.view.View;

class CropRatio16x9Listener implements View.OnClickListener {
    final Edit_CropActivity activity;

    CropRatio16x9Listener(Edit_CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.d("CropActivity", "click 16 : 9");
        activity.cropView.setAspectRatio(16, 9);
    }
}
