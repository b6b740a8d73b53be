/*
 * Click listener that logs the tap under the CropActivity tag and sets cropView to 9 to 16, the 16
 * to 9 values swapped.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.util.Log;
import android.view.View;

class CropRatio9x16Listener implements View.OnClickListener {
    final Edit_CropActivity activity;

    CropRatio9x16Listener(Edit_CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.d("CropActivity", "click 9 : 16");
        activity.cropView.setAspectRatio(9, 16);
    }
}
