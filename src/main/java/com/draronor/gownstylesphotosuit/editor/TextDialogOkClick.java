/*
 * Confirms the text dialog: copies the trimmed input into the attached target, dismisses, then
 * clears the field so the next showing starts empty. A target must be attached first.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

class TextDialogOkClick implements View.OnClickListener {
    final TextInputDialog dialog;

    TextDialogOkClick(TextInputDialog textInputDialog) {
        dialog = textInputDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.target.setText(dialog.inputField.getText().toString().trim());
        dialog.dismiss();
        dialog.inputField.setText(null);
    }
}
