package com.draronor.gownstylesphotosuit.editor;

/**
 * Forwards to applySharpness on the holder's activity.
 */
class SharpnessRunner implements Runnable {
   final SharpnessSeekBarListener holder;

   SharpnessRunner(SharpnessSeekBarListener holder) {
      this.holder = holder;
   }

   @Override
   public void run() {
      this.holder.activity.applySharpness();
   }
}
