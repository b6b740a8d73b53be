package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

class CropTaskClickListener implements View.OnClickListener {
   final Edit_CropActivity cropActivity;

   CropTaskClickListener(Edit_CropActivity cropActivity) {
      this.cropActivity = cropActivity;
   }

   @Override
   public void onClick(View v) {
      // An AsyncTask instance can execute only once, so each click builds a new one.
      Edit_CropActivity.SleepTask cropTask = this.cropActivity.new SleepTask();
      // The single string argument is passed through unchanged.
      String[] params = new String[]{String.valueOf(2)};
      cropTask.execute(params);
   }
}
