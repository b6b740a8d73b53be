/*
 * Dialog button handler that starts Edit_ChooseOption and then finishes the Edit_Imageffect
 * activity, so the user goes back to choosing an option and does not return to this editor.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.DialogInterface;
import android.content.Intent;

class ImageffectRestartDialogListener implements DialogInterface.OnClickListener {
   final Edit_Imageffect imageffect;

   ImageffectRestartDialogListener(Edit_Imageffect imageffect) {
      this.imageffect = imageffect;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.imageffect.startActivity(new Intent(this.imageffect, Edit_ChooseOption.class));
      this.imageffect.finish();
   }
}
