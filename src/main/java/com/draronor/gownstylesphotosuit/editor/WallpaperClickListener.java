/*
 * Asks for confirmation before the preview image is set as wallpaper: a click shows a yes/no
 * dialog whose buttons are handled by YesClickListener and NoClickListener, each constructed with
 * this listener.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.os.Build;
import android.view.View;

class WallpaperClickListener implements View.OnClickListener {
    final Edit_PreviewActivity activity;

    WallpaperClickListener(Edit_PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setMessage("Set This Image As Wallpaper ?");
        builder.setPositiveButton("YES", new YesClickListener(this));
        builder.setNegativeButton("NO", new NoClickListener(this));
        builder.show();
    }
}
