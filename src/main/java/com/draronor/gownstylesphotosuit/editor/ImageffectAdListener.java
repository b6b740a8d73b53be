/*
 * When a Google interstitial closes or fails to load, captures the Edit_Imageffect screen into
 * shareBitmap and saves it to the gallery. It then opens Edit_ShareActivity for result with
 * request code 2. Both callbacks run the same steps, so sharing goes ahead whether or not the ad
 * was seen.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class ImageffectAdListener extends AdListener {
   final Edit_Imageffect imageffect;

   ImageffectAdListener(Edit_Imageffect imageffect) {
      this.imageffect = imageffect;
   }

   @Override
   public void onAdClosed() {
      this.imageffect.shareBitmap = this.imageffect.captureScreenshot();
      this.imageffect.saveBitmapToGallery(this.imageffect.shareBitmap);
      Intent intent = new Intent(this.imageffect, Edit_ShareActivity.class);
      // The bitmap is handed over through the static ImageUtils.tempBitmap field, and the intent
      // carries only the URI as a string.
      ImageUtils.tempBitmap = this.imageffect.shareBitmap;
      // shareUri is read after the save call, so any value that call stores there is the one sent.
      intent.putExtra("imageToShare-uri", this.imageffect.shareUri.toString());
      this.imageffect.startActivityForResult(intent, 2);
   }

   @Override
   public void onAdFailedToLoad(int errorCode) {
      this.imageffect.shareBitmap = this.imageffect.captureScreenshot();
      this.imageffect.saveBitmapToGallery(this.imageffect.shareBitmap);
      Intent intent = new Intent(this.imageffect, Edit_ShareActivity.class);
      ImageUtils.tempBitmap = this.imageffect.shareBitmap;
      intent.putExtra("imageToShare-uri", this.imageffect.shareUri.toString());
      this.imageffect.startActivityForResult(intent, 2);
   }
}
