/*
 * All work goes through task.activity, in a fixed order: capture, then save, then read savedUri
 * only after saveBitmap has returned.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * Captures and saves the adjusted image, returns its URI as "Image" with RESULT_OK, then
 * finishes.
 */
class SaveResultRunner implements Runnable {
    final Edit_SettingsActivity.SaveResultTask task;

    SaveResultRunner(Edit_SettingsActivity.SaveResultTask saveResultTask) {
        task = saveResultTask;
    }

    @Override
    public void run() {
        Bitmap bitmap = task.activity.captureSettingImage();
        task.activity.saveBitmap(bitmap);
        // This log dereferences bitmap, so a null capture throws here, after saveBitmap has
        // already been called with it.
        System.out.println("Width:" + bitmap.getWidth() + "Height" + bitmap.getHeight());
        Intent imgResult = new Intent();
        imgResult.putExtra("Image", task.activity.savedUri.toString());
        task.activity.setResult(Activity.RESULT_OK, imgResult);
        task.activity.finish();
    }
}
