/*
 * Click handler that starts a new SleepTask, an inner class bound to this Edit_CropActivity,
 * passing the single string "2".
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

class CropTaskClickListener implements View.OnClickListener {
   final Edit_CropActivity cropActivity;

   CropTaskClickListener(Edit_CropActivity cropActivity) {
      this.cropActivity = cropActivity;
   }

   @Override
   public void onClick(View v) {
      this.cropActivity.new SleepTask().execute("2");
   }
}
