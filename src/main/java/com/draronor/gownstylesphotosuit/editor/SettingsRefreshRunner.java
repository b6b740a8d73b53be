package com.draronor.gownstylesphotosuit.editor;

/**
 * Lets LoadImageTask run applySharpen on its activity.
 */
class SettingsRefreshRunner implements Runnable {
    final Edit_SettingsActivity.LoadImageTask task;

    SettingsRefreshRunner(Edit_SettingsActivity.LoadImageTask loadImageTask) {
        task = loadImageTask;
    }

    @Override
    public void run() {
        task.activity.applySharpen();
    }
}
