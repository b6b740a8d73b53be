package com.draronor.gownstylesphotosuit.editor;

/**
 * Lets ClearCacheTask run applyExposure on its activity.
 */
class SettingsPreviewRunner implements Runnable {
    final Edit_SettingsActivity.ClearCacheTask task;

    SettingsPreviewRunner(Edit_SettingsActivity.ClearCacheTask clearCacheTask) {
        task = clearCacheTask;
    }

    @Override
    public void run() {
        task.activity.applyExposure();
    }
}
