/*
 * Receives Google Mobile Ads banner events for an Edit_ChooseOption screen; it handles only a
 * failed load, by calling that screen's showAdView with the flags false, false, true.
 */
package com.draronor.gownstylesphotosuit.editor;

import com.google.android.gms.ads.AdListener;

class ChooseOptionGoogleBannerListener extends AdListener {
   final Edit_ChooseOption chooseOption;

   ChooseOptionGoogleBannerListener(Edit_ChooseOption chooseOption) {
      this.chooseOption = chooseOption;
   }

   @Override
   public void onAdFailedToLoad(int errorCode) {
      this.chooseOption.showAdView(false, false, true);
   }
}
