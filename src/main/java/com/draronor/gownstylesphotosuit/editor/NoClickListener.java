package com.draronor.gownstylesphotosuit.editor;

import android.content.DialogInterface;

/**
 * NO of the wallpaper dialog: closes it and leaves the wallpaper as it is.
 */
class NoClickListener implements DialogInterface.OnClickListener {
    final WallpaperClickListener listener;

    NoClickListener(WallpaperClickListener wallpaperClickListener) {
        this.listener = wallpaperClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
