package com.draronor.gownstylesphotosuit.editor;

import android.widget.SeekBar;

/**
 * Starts the smooth-toon task once per seek bar release. onProgressChanged does nothing, so dragging
 * starts no work.
 */
class SmoothToonSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Edit_SettingsActivity activity;

    SmoothToonSeekBarListener(Edit_SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A new AsyncTask instance is needed each time because one instance can be executed only
        // once.
        activity.new SmoothToonTask().execute();
    }
}
