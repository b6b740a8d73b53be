/*
 * Click handler that only calls reset on the crop view held by an Edit_CropActivity.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

class CropResetClickListener implements View.OnClickListener {
   final Edit_CropActivity cropActivity;

   CropResetClickListener(Edit_CropActivity cropActivity) {
      this.cropActivity = cropActivity;
   }

   @Override
   public void onClick(View v) {
      this.cropActivity.cropView.reset();
   }
}
