/*
 * Handles a Facebook interstitial for Edit_Imageffect. On error or dismissal it captures the
 * screen into shareBitmap, saves it to the gallery and starts Edit_ShareActivity for result with
 * request code 2. Error and dismissal run identical steps, so sharing goes ahead whether or not
 * the ad showed. The other callbacks do nothing.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class ImageffectInterstitialListener implements InterstitialAdListener {
   final Edit_Imageffect imageffect;

   ImageffectInterstitialListener(Edit_Imageffect imageffect) {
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
      this.imageffect.shareBitmap = this.imageffect.captureScreenshot();
      this.imageffect.saveBitmapToGallery(this.imageffect.shareBitmap);
      Intent intent = new Intent(this.imageffect, Edit_ShareActivity.class);
      // Edit_ShareActivity gets the bitmap through the static ImageUtils.tempBitmap field, and the
      // intent carries only the URI string.
      ImageUtils.tempBitmap = this.imageffect.shareBitmap;
      intent.putExtra("imageToShare-uri", this.imageffect.shareUri.toString());
      this.imageffect.startActivityForResult(intent, 2);
   }

   @Override
   public void onInterstitialDismissed(Ad ad) {
      this.imageffect.shareBitmap = this.imageffect.captureScreenshot();
      this.imageffect.saveBitmapToGallery(this.imageffect.shareBitmap);
      Intent intent = new Intent(this.imageffect, Edit_ShareActivity.class);
      // As in onError, the static field is set before the activity starts, so the share screen can
      // read it as it opens.
      ImageUtils.tempBitmap = this.imageffect.shareBitmap;
      intent.putExtra("imageToShare-uri", this.imageffect.shareUri.toString());
      this.imageffect.startActivityForResult(intent, 2);
   }

   @Override
   public void onInterstitialDisplayed(Ad ad) {
   }

   @Override
   public void onLoggingImpression(Ad ad) {
   }
}
