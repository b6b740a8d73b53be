package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

class ResultImageStickerClickListener implements View.OnClickListener {
   final Edit_ResultImage resultImage;

   ResultImageStickerClickListener(Edit_ResultImage resultImage) {
      this.resultImage = resultImage;
   }

   /**
    * Every click adds the st1 sticker, including the click that closes the effect panel.
    */
   @Override
   public void onClick(View v) {
      this.resultImage.selectedEffectRes = R.drawable.st1;
      this.resultImage.addEffectSticker(this.resultImage.selectedEffectRes);
      // The pattern button gets the highlight; a tint of 0 is transparent, so other icons keep
      // their own colours.
      this.resultImage.patternButton.setColorFilter(Color.parseColor("#6DE2D4"));
      this.resultImage.filterButton.setColorFilter(0);
      this.resultImage.colorButton.setColorFilter(0);
      this.resultImage.settingsButton.setColorFilter(0);
      this.resultImage.cropButton.setColorFilter(0);
      this.resultImage.rotateButton.setColorFilter(0);
      this.resultImage.stickerButton.setColorFilter(0);
      // 4 is INVISIBLE and 0 is VISIBLE, so each click toggles the panel.
      if(this.resultImage.effectScroll.getVisibility() == 4) {
         this.resultImage.effectScroll.setVisibility(0);
      } else {
         this.resultImage.effectScroll.setVisibility(4);
      }

      this.resultImage.blurLayout.setVisibility(4);
      this.resultImage.rotateLayout.setVisibility(4);
      this.resultImage.patternScroll.setVisibility(4);
      this.resultImage.scaleLayout.setVisibility(4);
   }
}
