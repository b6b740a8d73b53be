/*
 * Clears the selection in the effect editor on a tap by calling two of its methods in a fixed
 * order, keeping no state beyond the editor reference.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

class DeselectClickListener implements View.OnClickListener {
   final Edit_Imageffect imageffect;

   DeselectClickListener(Edit_Imageffect imageffect) {
      this.imageffect = imageffect;
   }

   /**
    * Sticker borders are hidden, then the text controls.
    */
   @Override
   public void onClick(View v) {
      this.imageffect.hideAllBorders();
      this.imageffect.hideAllControls();
   }
}
