/*
 * Click handler that logs the choice under the CropActivity tag and sets the crop view of an
 * Edit_CropActivity to a 1:1 ratio.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.util.Log;
import android.view.View;

class CropSquareClickListener implements View.OnClickListener {
   final Edit_CropActivity cropActivity;

   CropSquareClickListener(Edit_CropActivity cropActivity) {
      this.cropActivity = cropActivity;
   }

   @Override
   public void onClick(View v) {
      Log.d("CropActivity", "click 1 : 1");
      this.cropActivity.cropView.setAspectRatio(1, 1);
   }
}
