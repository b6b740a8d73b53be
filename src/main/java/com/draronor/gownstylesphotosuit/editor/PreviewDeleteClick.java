package com.draronor.gownstylesphotosuit.editor;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks for confirmation before deleting the preview image. YES runs DeleteConfirmClick, NO only
 * closes the dialog.
 */
class PreviewDeleteClick implements View.OnClickListener {
    final Edit_PreviewActivity activity;

    PreviewDeleteClick(Edit_PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setMessage("Delete This Image ?");
        builder.setPositiveButton("YES", new DeleteConfirmClick(this));
        builder.setNegativeButton("NO", null);
        builder.show();
    }
}
