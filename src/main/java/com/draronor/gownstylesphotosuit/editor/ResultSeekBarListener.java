package com.draronor.gownstylesphotosuit.editor;

import android.widget.SeekBar;

class ResultSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Edit_ResultImage image;

    ResultSeekBarListener(Edit_ResultImage resultImage2) {
        this.image = resultImage2;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seek) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seek) {
    }

    @Override
    public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
        Edit_ResultImage resultImage = this.image;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("");
        stringBuilder.append(seek.getProgress());
        // The label shows the slider's current progress.
        resultImage.blurValueText.setText(stringBuilder.toString());
        // Each progress step starts a new ProcessingTask with the fixed argument "5". The slider value
        // is only shown in the label.
        this.image.new ProcessingTask().execute(new String[]{String.valueOf(5)});
    }
}
