package com.draronor.gownstylesphotosuit.editor;

/**
 * Forwards to refreshUi on the holder's activity, which must be set first.
 */
class ResultImageRunnableDelegate implements Runnable {
   final SettingsSeekBarUiListener holder;

   ResultImageRunnableDelegate(SettingsSeekBarUiListener holder) {
      this.holder = holder;
   }

   @Override
   public void run() {
      this.holder.activity.refreshUi();
   }
}
