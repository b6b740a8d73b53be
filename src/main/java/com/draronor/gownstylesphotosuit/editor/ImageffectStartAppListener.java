/*
 * Display listener for a StartApp ad shown from Edit_Imageffect. When the ad is hidden or fails to
 * display, it opens Edit_CategoryGridView for result with the requestCategory code. Clicks and
 * displays need no action, because the grid opens once the ad leaves the screen or never appears.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.Intent;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class ImageffectStartAppListener implements AdDisplayListener {
   final Edit_Imageffect imageffect;

   ImageffectStartAppListener(Edit_Imageffect imageffect) {
      this.imageffect = imageffect;
   }

   @Override
   public void adClicked(Ad ad) {
   }

   @Override
   public void adDisplayed(Ad ad) {
   }

   @Override
   public void adHidden(Ad ad) {
      this.imageffect.startActivityForResult(new Intent(this.imageffect.getApplicationContext(), Edit_CategoryGridView.class), this.imageffect.requestCategory);
   }

   @Override
   public void adNotDisplayed(Ad ad) {
      this.imageffect.startActivityForResult(new Intent(this.imageffect.getApplicationContext(), Edit_CategoryGridView.class), this.imageffect.requestCategory);
   }
}
