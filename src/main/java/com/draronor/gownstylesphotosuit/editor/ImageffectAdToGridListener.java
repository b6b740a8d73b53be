/*
 * Handles a Facebook interstitial for Edit_Imageffect. On error or dismissal it opens
 * Edit_CategoryGridView for result with requestCategory, so the grid opens whether or not the ad
 * was seen. The other callbacks do nothing.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class ImageffectAdToGridListener implements InterstitialAdListener {
   final Edit_Imageffect imageffect;

   ImageffectAdToGridListener(Edit_Imageffect imageffect) {
      this.imageffect = imageffect;
   }

   @Override
   public void onAdClicked(Ad ad) {
   }

   @Override
   public void onAdLoaded(Ad ad) {
   }

   @Override
   public void onError(Ad ad, AdError error) {
      // The intent is built from the application context, and the result still returns to this
      // activity because the activity starts it.
      this.imageffect.startActivityForResult(new Intent(this.imageffect.getApplicationContext(), Edit_CategoryGridView.class), this.imageffect.requestCategory);
   }

   @Override
   public void onInterstitialDismissed(Ad ad) {
      this.imageffect.startActivityForResult(new Intent(this.imageffect.getApplicationContext(), Edit_CategoryGridView.class), this.imageffect.requestCategory);
   }

   @Override
   public void onInterstitialDisplayed(Ad ad) {
   }

   @Override
   public void onLoggingImpression(Ad ad) {
   }
}
