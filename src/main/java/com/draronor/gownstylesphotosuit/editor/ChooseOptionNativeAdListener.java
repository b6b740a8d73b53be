/*
 * Listens to a Facebook native ad for Edit_ChooseOption. Clicks, loads, impressions and media
 * downloads are ignored.
 */
package com.draronor.gownstylesphotosuit.editor;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class ChooseOptionNativeAdListener implements NativeAdListener {
   final Edit_ChooseOption chooseOption;

   ChooseOptionNativeAdListener(Edit_ChooseOption chooseOption) {
      this.chooseOption = chooseOption;
   }

   @Override
   public void onAdClicked(Ad ad) {
   }

   @Override
   public void onAdLoaded(Ad ad) {
   }

   /**
    * An error is the one event passed on: it calls showAdView(false, true, false) on the owning
    * screen, with a flag order that differs from the Google banner listener's.
    */
   @Override
   public void onError(Ad ad, AdError adError) {
      this.chooseOption.showAdView(false, true, false);
   }

   @Override
   public void onLoggingImpression(Ad ad) {
   }

   @Override
   public void onMediaDownloaded(Ad ad) {
   }
}
