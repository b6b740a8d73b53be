/*
 * Click handler that lets the crop view of an Edit_CropActivity take any shape, by turning its
 * fixed aspect ratio off.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

class CropFreeAspectClickListener implements View.OnClickListener {
   final Edit_CropActivity cropActivity;

   CropFreeAspectClickListener(Edit_CropActivity cropActivity) {
      this.cropActivity = cropActivity;
   }

   @Override
   public void onClick(View v) {
      this.cropActivity.cropView.setFixedAspectRatio(false);
   }
}
