package com.draronor.gownstylesphotosuit.editor;

import android.widget.SeekBar;

/**
 * Applies the sharpness only when the user releases the seek bar, not on each progress step.
 */
class SharpnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Edit_SettingsActivity activity;

    SharpnessSeekBarListener(Edit_SettingsActivity activity) {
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
        // Posted to the UI thread because the runnable touches views.
        activity.runOnUiThread(new SharpnessRunner(this));
    }
}
