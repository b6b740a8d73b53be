package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

/**
 * Selects the frame tab: the frame icon and label get the highlight, and the other tabs return to
 * white text (-1) and untinted icons.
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
      this.imageffect.effectTab.setTextColor(-1);
      this.imageffect.effectButton.setColorFilter(0);
      this.imageffect.addTextButton.setColorFilter(0);
      this.imageffect.addTextTab.setTextColor(-1);
      this.imageffect.addTextTabLayout.setBackgroundColor(0);
      this.imageffect.quotesButton.setColorFilter(0);
      this.imageffect.quotesTab.setTextColor(-1);
      this.imageffect.quotesTabLayout.setBackgroundColor(0);
      this.imageffect.stickersButton.setColorFilter(0);
      this.imageffect.stickersTabLayout.setBackgroundColor(0);
      this.imageffect.stickersTab.setTextColor(-1);
      // Text and sticker panels use INVISIBLE (4), which keeps their layout space.
      this.imageffect.modifyTextLayout.setVisibility(4);
      this.imageffect.shadowSeekLayout.setVisibility(4);
      this.imageffect.textSizeSeekLayout.setVisibility(4);
      this.imageffect.shadowSeek.setVisibility(4);
      this.imageffect.fontScroll.setVisibility(4);
      this.imageffect.formatLayout.setVisibility(4);
      this.imageffect.shadowColorScroll.setVisibility(4);
      this.imageffect.colorScroll.setVisibility(4);
      this.imageffect.textSizeSeek.setVisibility(4);
      // patternScroll, backImageScroll and stickerScroll are static, so they are reached
      // through the class.
      Edit_Imageffect.patternScroll.setVisibility(4);
      // The background image strip toggles open and closed on repeat clicks.
      if(Edit_Imageffect.backImageScroll.getVisibility() == 4) {
         Edit_Imageffect.backImageScroll.setVisibility(0);
      } else {
         Edit_Imageffect.backImageScroll.setVisibility(4);
      }

      Edit_Imageffect.stickerScroll.setVisibility(4);
   }
}
