/*
 * Seek bar listener that ignores progress while the bar moves. Once the user lets go, it starts a
 * new SaturationTask of Edit_SettingsActivity, so the work runs once per drag.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.widget.SeekBar;

class SaturationSeekBarListener implements SeekBar.OnSeekBarChangeListener {
   final Edit_SettingsActivity settingsActivity;

   SaturationSeekBarListener(Edit_SettingsActivity settingsActivity) {
      this.settingsActivity = settingsActivity;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
      this.settingsActivity.new SaturationTask().execute();
   }
}
