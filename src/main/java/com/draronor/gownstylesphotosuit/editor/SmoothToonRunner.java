/*
 * Holds the task rather than the activity and reads task.activity each time run is called, then
 * calls applySmoothToon on it.
 */
package com.draronor.gownstylesphotosuit.editor;

/**
 * Lets SmoothToonTask run applySmoothToon on its activity.
 */
class SmoothToonRunner implements Runnable {
    final Edit_SettingsActivity.SmoothToonTask task;

    SmoothToonRunner(Edit_SettingsActivity.SmoothToonTask smoothToonTask) {
        task = smoothToonTask;
    }

    @Override
    public void run() {
        task.activity.applySmoothToon();
    }
}
