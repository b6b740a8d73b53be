/*
 * Click handler that sets the crop view of an Edit_CropActivity to an 8 by 10 aspect ratio.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

class CropRatio8x10ClickListener implements View.OnClickListener {
   final Edit_CropActivity cropActivity;

   CropRatio8x10ClickListener(Edit_CropActivity cropActivity) {
      this.cropActivity = cropActivity;
   }

   @Override
   public void onClick(View v) {
      this.cropActivity.cropView.setAspectRatio(8, 10);
   }
}
