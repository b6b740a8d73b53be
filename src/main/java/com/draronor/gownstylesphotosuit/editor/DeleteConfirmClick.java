/*
 * Deletes the image at the preview activity's imagePath, which it reaches through the owning
 * PreviewDeleteClick, when the user confirms the dialog. On success it shows a toast, opens the
 * grid screen and then runs the preview's back handling. On failure it only shows a toast.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import java.io.File;

class DeleteConfirmClick implements DialogInterface.OnClickListener {
    final PreviewDeleteClick deleteClick;

    DeleteConfirmClick(PreviewDeleteClick previewDeleteClick) {
        deleteClick = previewDeleteClick;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The toast below shows whatever delete() returns; a file that stays keeps this screen.
        if (!new File(deleteClick.activity.imagePath).delete()) {
            Toast.makeText(deleteClick.activity.getApplicationContext(), "Delete failed", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(deleteClick.activity.getApplicationContext(), "Deleted Successfully..", Toast.LENGTH_SHORT).show();

        deleteClick.activity.startActivity(new Intent(deleteClick.activity, Edit_Gridview.class));
        deleteClick.activity.onBackPressed();
    }
}
