package com.draronor.gownstylesphotosuit.editor;

/**
 * Forwards to applyVignette on the holder's activity.
 */
class ResultImageRunnableDelegate implements Runnable {
   final SettingsSeekBarUiListener holder;

   ResultImageRunnableDelegate(SettingsSeekBarUiListener holder) {
      this.holder = holder;
   }

   @Override
   public void run() {
      this.holder.activity.applyVignette();
   }
}
