/*
 * Click handler that logs the choice under the CropActivity tag and sets the crop view of an
 * Edit_CropActivity to a 3:4 aspect ratio.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.util.Log;
import android.view.View;

class CropPortraitClickListener implements View.OnClickListener {
   final Edit_CropActivity cropActivity;

   CropPortraitClickListener(Edit_CropActivity cropActivity) {
      this.cropActivity = cropActivity;
   }

   @Override
   public void onClick(View v) {
      Log.d("CropActivity", "click 3 : 4");
      this.cropActivity.cropView.setAspectRatio(3, 4);
   }
}
