/*
 * Starts brightness processing in Edit_SettingsActivity when a drag on the brightness slider ends.
 * BrightnessTask is an inner class, so each one is created through the activity instance, and a
 * fresh one is needed because an AsyncTask instance runs only once.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.widget.SeekBar;

class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Edit_SettingsActivity activity;

    BrightnessSeekBarListener(Edit_SettingsActivity edit_SettingsActivity) {
        activity = edit_SettingsActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        seekBar.getProgress();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // One BrightnessTask per drag, started when the finger lifts.
        activity.new BrightnessTask().execute();
    }
}
