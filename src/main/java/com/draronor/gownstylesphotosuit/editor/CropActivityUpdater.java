package com.draronor.gownstylesphotosuit.editor;

/**
 * Calls cropAndFinish on the activity held by the sleep task.
 */
class CropActivityUpdater implements Runnable {
    final Edit_CropActivity.SleepTask cropActivityHolder;

    CropActivityUpdater(Edit_CropActivity.SleepTask holder) {
        cropActivityHolder = holder;
    }

    @Override
    public void run() {
        // Catches Throwable, so a failure while cropping is printed instead of ending the thread
        // this runs on.
        try {
            cropActivityHolder.activity.cropAndFinish();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
