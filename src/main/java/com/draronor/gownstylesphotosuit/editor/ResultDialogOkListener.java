/*
 * Dialog button handler that opens Edit_ChooseOption and then finishes the result screen. It does
 * not check which button was pressed.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.DialogInterface;
import android.content.Intent;

class ResultDialogOkListener implements DialogInterface.OnClickListener {
    final Edit_ResultImage resultImage;

    ResultDialogOkListener(Edit_ResultImage resultImage) {
        this.resultImage = resultImage;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.resultImage.startActivity(new Intent(this.resultImage, Edit_ChooseOption.class));
        this.resultImage.finish();
    }
}
