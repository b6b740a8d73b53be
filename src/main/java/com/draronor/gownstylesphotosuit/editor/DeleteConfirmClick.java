package com.draronor.gownstylesphotosuit.editor;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import java.io.File;

class DeleteConfirmClick implements DialogInterface.OnClickListener {
    final PreviewDeleteHolder holder;

    DeleteConfirmClick(PreviewDeleteHolder previewDeleteHolder) {
        holder = previewDeleteHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The toast below shows whatever delete() returns; a file that stays keeps this screen.
        if (!new File(holder.activity.imagePath).delete()) {
            Toast.makeText(holder.activity.getApplicationContext(), "Delete failed", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(holder.activity.getApplicationContext(), "Deleted Successfully..", Toast.LENGTH_SHORT).show();

        // Opens the grid, then onBackPressed leaves this screen.
        holder.activity.startActivity(new Intent(holder.activity, Edit_Gridview.class));
        holder.activity.onBackPressed();
    }
}
