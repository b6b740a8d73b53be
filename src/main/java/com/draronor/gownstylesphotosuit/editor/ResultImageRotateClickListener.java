/*
 * Click handler that tints cropButton, clears the tint on the other tool buttons, shows
 * currentBitmap in topImage at the next angle of a quarter-turn cycle, and hides the tool panels.
 * The cycle position lives in three boolean fields of Edit_ResultImage: showAdOnSettings,
 * showAdOnFilter and showAdOnShare. Changing them elsewhere moves the cycle.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

class ResultImageRotateClickListener implements View.OnClickListener {
   final Edit_ResultImage resultImage;

   ResultImageRotateClickListener(Edit_ResultImage resultImage) {
      this.resultImage = resultImage;
   }

   @Override
   public void onClick(View v) {
      this.resultImage.cropButton.setColorFilter(Color.parseColor("#6DE2D4"));
      this.resultImage.filterButton.setColorFilter(Color.TRANSPARENT);
      this.resultImage.patternButton.setColorFilter(Color.TRANSPARENT);
      this.resultImage.settingsButton.setColorFilter(Color.TRANSPARENT);
      this.resultImage.colorButton.setColorFilter(Color.TRANSPARENT);
      this.resultImage.rotateButton.setColorFilter(Color.TRANSPARENT);
      this.resultImage.stickerButton.setColorFilter(Color.TRANSPARENT);

      // Any rotation failure, including running out of memory, is printed and swallowed, so the
      // panels below are hidden in every case.
      try {
         if(this.resultImage.topImage != null) {
            Bitmap bitmap = this.resultImage.currentBitmap;
            if(bitmap == null) {
               System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            }

            // Each angle is applied to currentBitmap, not to what topImage already shows, so the
            // angles do not add up between clicks.
            if(this.resultImage.showAdOnSettings) {
               this.resultImage.showAdOnSettings = false;
               this.resultImage.topImage.setImageBitmap(Edit_ResultImage.rotateBitmap(bitmap, 90.0F));
               System.out.println("@#########@@@@@@@@@@@@");
            } else {
               this.resultImage.showAdOnSettings = true;
               System.out.println("++++++++++++++++++++++++++++++");
               // Starting from settings false, filter false and share true, successive clicks give
               // 180, 270, 0 and then 90 degrees, after which 180 follows again.
               if(this.resultImage.showAdOnSettings && !this.resultImage.showAdOnFilter) {
                  this.resultImage.showAdOnFilter = true;
                  this.resultImage.showAdOnSettings = false;
                  this.resultImage.topImage.setImageBitmap(Edit_ResultImage.rotateBitmap(bitmap, 180.0F));
                  System.out.println("*************************");
               } else {
                  this.resultImage.showAdOnFilter = false;
                  this.resultImage.showAdOnSettings = true;
                  // At this point settings is true and filter false, so the test turns only on
                  // showAdOnShare: true gives 270 degrees, and false shows the unrotated bitmap.
                  if(this.resultImage.showAdOnSettings && !this.resultImage.showAdOnFilter && this.resultImage.showAdOnShare) {
                     this.resultImage.showAdOnSettings = false;
                     this.resultImage.showAdOnFilter = true;
                     this.resultImage.showAdOnShare = false;
                     this.resultImage.topImage.setImageBitmap(Edit_ResultImage.rotateBitmap(bitmap, 270.0F));
                  } else {
                     this.resultImage.showAdOnSettings = true;
                     this.resultImage.showAdOnFilter = false;
                     this.resultImage.showAdOnShare = true;
                     this.resultImage.topImage.setImageBitmap(bitmap);
                  }
               }
            }
         } else {
            System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
         }
      } catch (Exception e) {
         e.printStackTrace();
      } catch (OutOfMemoryError e) {
         e.printStackTrace();
      } catch (StackOverflowError e) {
         e.printStackTrace();
      }

      this.resultImage.patternScroll.setVisibility(View.INVISIBLE);
      this.resultImage.blurLayout.setVisibility(View.INVISIBLE);
      this.resultImage.rotateLayout.setVisibility(View.INVISIBLE);
      this.resultImage.effectScroll.setVisibility(View.INVISIBLE);
   }
}
