/*
 * Seek bar listener that shows the bar's progress as text and redraws bottomImage as filterBitmap
 * blurred through ImageUtils.blurBitmap.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.widget.SeekBar;

class ResultImageFilterSeekBarListener implements SeekBar.OnSeekBarChangeListener {
   final Edit_ResultImage resultImage;

   ResultImageFilterSeekBarListener(Edit_ResultImage resultImage) {
      this.resultImage = resultImage;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // The text comes from seekBar.getProgress, which equals the progress argument.
      this.resultImage.rotateValueText.setText(seekBar.getProgress() + "");
      // The blur amount is rotateSeekBar's progress plus one, so progress 0 gives 1.
      this.resultImage.bottomImage.setImageBitmap(ImageUtils.blurBitmap(this.resultImage.filterBitmap, this.resultImage.getApplicationContext(), this.resultImage.rotateSeekBar.getProgress() + 1));
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
   }
}
