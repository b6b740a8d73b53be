/*
 * Click handler that calls hideBorders on its Edit_ResultImage and does nothing else with the
 * clicked view.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

class ResultImageRefreshClickListener implements View.OnClickListener {
   final Edit_ResultImage resultImage;

   ResultImageRefreshClickListener(Edit_ResultImage resultImage) {
      this.resultImage = resultImage;
   }

   @Override
   public void onClick(View v) {
      this.resultImage.hideBorders();
   }
}
