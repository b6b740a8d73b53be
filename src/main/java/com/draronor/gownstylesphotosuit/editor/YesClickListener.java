/*
 * Reaches the bitmap through the WallpaperClickListener it was built with, so it uses whatever
 * bitmap that listener's activity holds when the button is pressed. The dialog and the button
 * index are ignored.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.app.WallpaperManager;
import android.content.DialogInterface;

import java.io.IOException;

/**
 * YES of the wallpaper dialog: sets the preview image as the wallpaper.
 */
class YesClickListener implements DialogInterface.OnClickListener {
    final WallpaperClickListener listener;

    YesClickListener(WallpaperClickListener wallpaperClickListener) {
        this.listener = wallpaperClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // An IOException from setBitmap is only printed; nothing else handles it.
            WallpaperManager.getInstance(listener.activity.getApplicationContext()).setBitmap(listener.activity.bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
