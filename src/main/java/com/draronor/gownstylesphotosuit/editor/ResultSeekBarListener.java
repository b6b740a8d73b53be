package com.draronor.gownstylesphotosuit.editor;

import android.widget.SeekBar;

class ResultSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Edit_ResultImage image;

    ResultSeekBarListener(Edit_ResultImage resultImage) {
        this.image = resultImage;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seek) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seek) {
    }

    @Override
    public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
        // The label shows the slider's current progress.
        this.image.blurValueText.setText(String.valueOf(seek.getProgress()));
        // Each progress step starts a new ProcessingTask with the fixed argument "5". The slider value
        // is only shown in the label.
        this.image.new ProcessingTask().execute("5");
    }
}
