/*
 * Share counterpart of FilterSaveCallback. It saves the rendered bitmap the same way but returns
 * result code 2 rather than 3, so the caller can tell a share request from a save. The "Bitmap"
 * extra holds the URI string.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.Intent;
import android.graphics.Bitmap;

import org.wysaid.view.ImageGLSurfaceView;

class FilterShareCallback implements ImageGLSurfaceView.QueryResultBitmapCallback {
    final FilterShareClick listener;

    FilterShareCallback(FilterShareClick filterShareClick) {
        listener = filterShareClick;
    }

    @Override
    public void get(Bitmap bitmap) {
        listener.activity.saveWallpaper(bitmap);
        Intent imgResult = new Intent(listener.activity, Edit_ResultImage.class);
        imgResult.putExtra("Bitmap", listener.activity.savedImageUri.toString());
        listener.activity.setResult(2, imgResult);
        listener.activity.finish();
    }
}
