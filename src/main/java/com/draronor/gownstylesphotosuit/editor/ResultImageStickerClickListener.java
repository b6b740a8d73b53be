/*
 * Handles a click on the result screen's sticker button. It sets st1 as the selected effect and
 * adds it as a sticker, and highlights the pattern button. It then toggles the effect strip and
 * hides the blur, rotate, pattern and scale panels.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

class ResultImageStickerClickListener implements View.OnClickListener {
   final Edit_ResultImage resultImage;

   ResultImageStickerClickListener(Edit_ResultImage resultImage) {
      this.resultImage = resultImage;
   }

   @Override
   public void onClick(View v) {
      // The chosen resource is stored in selectedEffectRes and then passed on, so both hold st1
      // after each click.
      this.resultImage.selectedEffectRes = R.drawable.st1;
      this.resultImage.addEffectSticker(this.resultImage.selectedEffectRes);
      // The pattern button gets the highlight; the tint of the others is transparent, so they keep
      // their own colours.
      this.resultImage.patternButton.setColorFilter(Color.parseColor("#6DE2D4"));
      this.resultImage.filterButton.setColorFilter(Color.TRANSPARENT);
      this.resultImage.colorButton.setColorFilter(Color.TRANSPARENT);
      this.resultImage.settingsButton.setColorFilter(Color.TRANSPARENT);
      this.resultImage.cropButton.setColorFilter(Color.TRANSPARENT);
      this.resultImage.rotateButton.setColorFilter(Color.TRANSPARENT);
      this.resultImage.stickerButton.setColorFilter(Color.TRANSPARENT);
      // Each click toggles the panel.
      if(this.resultImage.effectScroll.getVisibility() == View.INVISIBLE) {
         this.resultImage.effectScroll.setVisibility(View.VISIBLE);
      } else {
         this.resultImage.effectScroll.setVisibility(View.INVISIBLE);
      }

      // These panels are hidden whatever the toggle did, so of the five panels only effectScroll
      // can remain visible.
      this.resultImage.blurLayout.setVisibility(View.INVISIBLE);
      this.resultImage.rotateLayout.setVisibility(View.INVISIBLE);
      this.resultImage.patternScroll.setVisibility(View.INVISIBLE);
      this.resultImage.scaleLayout.setVisibility(View.INVISIBLE);
   }
}
