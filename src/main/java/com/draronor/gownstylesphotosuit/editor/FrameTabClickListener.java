package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

/**
 * Selects the frame tab: the frame icon and label get the highlight, and the other tabs return to
 * white text and untinted icons.
 */
class FrameTabClickListener implements View.OnClickListener {
   final Edit_Imageffect imageffect;

   FrameTabClickListener(Edit_Imageffect imageffect) {
      this.imageffect = imageffect;
   }

   @Override
   public void onClick(View v) {
      this.imageffect.frameButton.setColorFilter(Color.parseColor("#E91E63"));
      this.imageffect.newFrameAddTab.setTextColor(Color.parseColor("#E91E63"));
      this.imageffect.effectTab.setTextColor(Color.WHITE);
      this.imageffect.effectButton.setColorFilter(Color.TRANSPARENT);
      this.imageffect.addTextButton.setColorFilter(Color.TRANSPARENT);
      this.imageffect.addTextTab.setTextColor(Color.WHITE);
      this.imageffect.addTextTabLayout.setBackgroundColor(Color.TRANSPARENT);
      this.imageffect.quotesButton.setColorFilter(Color.TRANSPARENT);
      this.imageffect.quotesTab.setTextColor(Color.WHITE);
      this.imageffect.quotesTabLayout.setBackgroundColor(Color.TRANSPARENT);
      this.imageffect.stickersButton.setColorFilter(Color.TRANSPARENT);
      this.imageffect.stickersTabLayout.setBackgroundColor(Color.TRANSPARENT);
      this.imageffect.stickersTab.setTextColor(Color.WHITE);
      // Text and sticker panels use INVISIBLE, which keeps their layout space.
      this.imageffect.modifyTextLayout.setVisibility(View.INVISIBLE);
      this.imageffect.shadowSeekLayout.setVisibility(View.INVISIBLE);
      this.imageffect.textSizeSeekLayout.setVisibility(View.INVISIBLE);
      this.imageffect.shadowSeek.setVisibility(View.INVISIBLE);
      this.imageffect.fontScroll.setVisibility(View.INVISIBLE);
      this.imageffect.formatLayout.setVisibility(View.INVISIBLE);
      this.imageffect.shadowColorScroll.setVisibility(View.INVISIBLE);
      this.imageffect.colorScroll.setVisibility(View.INVISIBLE);
      this.imageffect.textSizeSeek.setVisibility(View.INVISIBLE);
      // patternScroll, backImageScroll and stickerScroll are static, so they are reached
      // through the class.
      Edit_Imageffect.patternScroll.setVisibility(View.INVISIBLE);
      // The background image strip toggles open and closed on repeat clicks.
      if(Edit_Imageffect.backImageScroll.getVisibility() == View.INVISIBLE) {
         Edit_Imageffect.backImageScroll.setVisibility(View.VISIBLE);
      } else {
         Edit_Imageffect.backImageScroll.setVisibility(View.INVISIBLE);
      }

      Edit_Imageffect.stickerScroll.setVisibility(View.INVISIBLE);
   }
}
