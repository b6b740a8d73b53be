package com.draronor.gownstylesphotosuit.editor;

import android.widget.SeekBar;

/**
 * Applies contrast once per drag, when the finger lifts; progress during the drag is ignored.
 */
class ContrastSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Edit_SettingsActivity activity;

    ContrastSeekBarListener(Edit_SettingsActivity edit_SettingsActivity) {
        activity = edit_SettingsActivity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.applyContrast();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
}
