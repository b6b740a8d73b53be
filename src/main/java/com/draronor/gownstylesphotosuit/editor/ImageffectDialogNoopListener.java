/*
 * Dialog button handler for Edit_Imageffect whose onClick does nothing beyond what the dialog
 * itself does on a press.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.DialogInterface;

class ImageffectDialogNoopListener implements DialogInterface.OnClickListener {
   final Edit_Imageffect imageffect;

   ImageffectDialogNoopListener(Edit_Imageffect imageffect) {
      this.imageffect = imageffect;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
   }
}
