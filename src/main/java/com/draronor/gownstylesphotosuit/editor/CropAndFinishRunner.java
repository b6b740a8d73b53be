/*
 * Runnable that calls cropAndFinish on the Edit_CropActivity held by the given SleepTask, catching
 * any Throwable so a failure is only printed.
 */
package com.draronor.gownstylesphotosuit.editor;

class CropAndFinishRunner implements Runnable {
    final Edit_CropActivity.SleepTask task;

    CropAndFinishRunner(Edit_CropActivity.SleepTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.activity.cropAndFinish();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
