package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

class DeselectClickListener implements View.OnClickListener {
   final Edit_Imageffect imageffect;

   DeselectClickListener(Edit_Imageffect imageffect) {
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
