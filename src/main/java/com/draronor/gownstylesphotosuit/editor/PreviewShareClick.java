/*
 * Shares the previewed image file through the system chooser as an image/jpg SEND intent, with the
 * app name as the subject.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

class PreviewShareClick implements View.OnClickListener {
    final Edit_PreviewActivity activity;

    PreviewShareClick(Edit_PreviewActivity edit_PreviewActivity) {
        activity = edit_PreviewActivity;
    }

    @Override
    public void onClick(View v) {
        String appName = activity.getResources().getString(R.string.app_name);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.SUBJECT", appName);

        File chooseImg = new File(activity.imagePath);

        // A FileProvider content URI exposes the file to other apps. The authority must match the
        // declared provider, and getUriForFile throws IllegalArgumentException for a file outside
        // the provider's configured paths.
        Uri chooseImgUri = FileProvider.getUriForFile(activity.getApplicationContext(), "com.draronor.gownstylesphotosuit.vq1.provider", chooseImg.getAbsoluteFile());

        intent.setType("image/jpg");
        intent.putExtra("android.intent.extra.STREAM", chooseImgUri);
        activity.startActivity(Intent.createChooser(intent, "Share Image"));
    }
}
