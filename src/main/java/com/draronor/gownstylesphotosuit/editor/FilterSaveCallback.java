/*
 * Receives the rendered, filtered bitmap and saves it. It then returns the saved image's URI
 * string to the caller with result code 3 and closes the filter screen; the "Bitmap" extra carries
 * that string, not pixels.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.Intent;
import android.graphics.Bitmap;

import org.wysaid.view.ImageGLSurfaceView;

class FilterSaveCallback implements ImageGLSurfaceView.QueryResultBitmapCallback {
    final FilterSaveClick listener;

    FilterSaveCallback(FilterSaveClick filterSaveClick) {
        listener = filterSaveClick;
    }

    @Override
    public void get(Bitmap bitmap) {
        listener.activity.saveWallpaper(bitmap);
        Intent imgResult = new Intent(listener.activity, Edit_ResultImage.class);
        imgResult.putExtra("Bitmap", listener.activity.savedImageUri.toString());
        listener.activity.setResult(3, imgResult);
        listener.activity.finish();
    }
}
