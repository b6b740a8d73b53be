/*
 * A Runnable that reaches through a BrightnessTask to its owning activity and calls
 * applyBrightness there.
 */
package com.draronor.gownstylesphotosuit.editor;

/**
 * Lets BrightnessTask run applyBrightness on its activity.
 */
class BrightnessRunner implements Runnable {
    final Edit_SettingsActivity.BrightnessTask task;

    BrightnessRunner(Edit_SettingsActivity.BrightnessTask brightnessTask) {
        task = brightnessTask;
    }

    @Override
    public void run() {
        task.activity.applyBrightness();
    }
}
