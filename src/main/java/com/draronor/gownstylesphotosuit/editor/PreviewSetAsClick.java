/*
 * Opens the system "Set as" chooser for the preview activity's imagePath. The file becomes a
 * content URI through FileProvider under the app's provider authority and is sent as ATTACH_DATA
 * with JPEG type. Read permission is granted so the chosen app can open it.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

class PreviewSetAsClick implements View.OnClickListener {
    final Edit_PreviewActivity activity;

    PreviewSetAsClick(Edit_PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent("android.intent.action.ATTACH_DATA");
        share.addCategory("android.intent.category.DEFAULT");


        Uri photoURI = FileProvider.getUriForFile(this.activity.getApplicationContext(),
                "com.draronor.gownstylesphotosuit.vq1.provider",
                new File(this.activity.imagePath));
        share.setDataAndType(photoURI, "image/jpeg");
        share.putExtra("mimeType", "image/jpeg");
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        this.activity.startActivity(Intent.createChooser(share, "Set as:"));
    }
}
