/*
 * Wraps an Edit_ResultImage.ProcessingTask in a Runnable, keeping the task in a final field.
 */
package com.draronor.gownstylesphotosuit.editor;

class ResultImageTaskRunnable implements Runnable {
   final Edit_ResultImage.ProcessingTask task;

   ResultImageTaskRunnable(Edit_ResultImage.ProcessingTask task) {
      this.task = task;
   }

   @Override
   public void run() {
   }
}
