/*
 * Click listener that logs the tap under the CropActivity tag, then sets Edit_CropActivity's
 * cropView to a 4 to 3 aspect ratio.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.util.Log;
import android.view.View;

class CropRatio4x3Listener implements View.OnClickListener {
    final Edit_CropActivity activity;

    CropRatio4x3Listener(Edit_CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.d("CropActivity", "click 4 : 3");
        activity.cropView.setAspectRatio(4, 3);
    }
}
