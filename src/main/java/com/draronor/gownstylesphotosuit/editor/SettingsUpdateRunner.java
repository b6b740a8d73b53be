package com.draronor.gownstylesphotosuit.editor;

/**
 * Lets SaveResultTask run applySaturation on its activity.
 */
class SettingsUpdateRunner implements Runnable {
    final Edit_SettingsActivity.SaveResultTask task;

    SettingsUpdateRunner(Edit_SettingsActivity.SaveResultTask saveResultTask) {
        task = saveResultTask;
    }

    @Override
    public void run() {
        task.activity.applySaturation();
    }
}
