/*
 * Holds the task rather than the activity and reads task.activity each time run is called, then
 * calls applySaturation on it.
 */
package com.draronor.gownstylesphotosuit.editor;

/**
 * Lets SaturationTask run applySaturation on its activity.
 */
class SaturationRunner implements Runnable {
    final Edit_SettingsActivity.SaturationTask task;

    SaturationRunner(Edit_SettingsActivity.SaturationTask saturationTask) {
        task = saturationTask;
    }

    @Override
    public void run() {
        task.activity.applySaturation();
    }
}
