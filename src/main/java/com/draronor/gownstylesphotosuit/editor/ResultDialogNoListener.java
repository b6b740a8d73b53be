/*
 * Dialog button handler that does nothing on click and keeps a result-screen reference it never
 * uses.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.DialogInterface;

class ResultDialogNoListener implements DialogInterface.OnClickListener {
    final Edit_ResultImage resultImage;

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

    ResultDialogNoListener(Edit_ResultImage edit_ResultImage) {
        this.resultImage = edit_ResultImage;
    }
}
