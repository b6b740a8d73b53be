package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

class ImageffectRefreshClickListener implements View.OnClickListener {
   final Edit_Imageffect imageffect;

   ImageffectRefreshClickListener(Edit_Imageffect imageffect) {
      this.imageffect = imageffect;
   }

   /**
    * Borders are hidden before the controls are shown again.
    */
   @Override
   public void onClick(View v) {
      this.imageffect.hideAllBorders();
      this.imageffect.showAllControls();
   }
}
