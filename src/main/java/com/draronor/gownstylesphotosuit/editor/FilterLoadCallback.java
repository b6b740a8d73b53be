/*
 * Runs when the ImageGLSurfaceView reports its surface created. It sets the scaled bitmap first
 * and then applies bokehCommand as the filter config, so both activity fields must be set before
 * then.
 */
package com.draronor.gownstylesphotosuit.editor;

import org.wysaid.view.ImageGLSurfaceView;

class FilterLoadCallback implements ImageGLSurfaceView.OnSurfaceCreatedCallback {
    final Edit_FilterActivity activity;

    FilterLoadCallback(Edit_FilterActivity edit_FilterActivity) {
        activity = edit_FilterActivity;
    }

    @Override
    public void surfaceCreated() {
        activity.glSurfaceView.setImageBitmap(activity.scaledBitmap);
        activity.glSurfaceView.setFilterWithConfig(activity.bokehCommand);
    }
}
