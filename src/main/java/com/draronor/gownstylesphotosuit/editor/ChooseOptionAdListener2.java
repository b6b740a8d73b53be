package com.draronor.gownstylesphotosuit.editor;

import com.google.android.gms.ads.AdListener;

/**
 * AdMob failure uses a different flag pattern from the native ad failure.
 */
class ChooseOptionAdListener2 extends AdListener {
   final Edit_ChooseOption chooseOption;

   ChooseOptionAdListener2(Edit_ChooseOption chooseOption) {
      this.chooseOption = chooseOption;
   }

   @Override
   public void onAdFailedToLoad(int errorCode) {
      this.chooseOption.showAdView(false, false, true);
   }
}
