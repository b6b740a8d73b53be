/*
 * Rotates a promo banner on the chooser screen every four seconds. Each run advances promoIndex
 * and resets it to 0 when it reaches the size of the list in AdDataHolder.categoryHolder, or when
 * that list is null or empty. It then either hides the promo views or shows the image and app name
 * at that index. It reposts itself only while promoScheduled is true, so clearing that flag stops
 * the loop at the next tick.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

import com.bumptech.glide.Glide;
import com.draronor.gownstylesphotosuit.vq1.util.ads.AdDataHolder;

class SlideshowRunnable implements Runnable {
    final Edit_ChooseOption chooseOption;

    SlideshowRunnable(Edit_ChooseOption chooseOption) {
        this.chooseOption = chooseOption;
    }

    @Override
    public void run() {
        if (this.chooseOption.promoScheduled) {
            this.chooseOption.promoIndex++;
            // Example with three promos: promoIndex 2 becomes 3, which equals the size, so it
            // wraps to 0. With no list, it is reset to 0 on every tick.
            if (AdDataHolder.categoryHolder.getAds() == null || AdDataHolder.categoryHolder.getAds().size() == 0) {
                this.chooseOption.promoIndex = 0;
            } else if (this.chooseOption.promoIndex == AdDataHolder.categoryHolder.getAds().size()) {
                this.chooseOption.promoIndex = 0;
            }
            if (AdDataHolder.categoryHolder.getAds() == null || AdDataHolder.categoryHolder.getAds().size() == 0) {
                this.chooseOption.promoLayout.setVisibility(View.GONE);
                this.chooseOption.promoAdImage.setVisibility(View.GONE);
                this.chooseOption.promoButtonText.setVisibility(View.GONE);
                this.chooseOption.adsLayout.setVisibility(View.INVISIBLE);
            } else {
                try {
                    this.chooseOption.promoLayout.setVisibility(View.VISIBLE);
                    this.chooseOption.promoAdImage.setVisibility(View.VISIBLE);
                    this.chooseOption.adsLayout.setVisibility(View.VISIBLE);
                    this.chooseOption.promoButtonText.setVisibility(View.VISIBLE);
                    // The URL is a fixed base plus the item's image path. Glide loads it into
                    // promoButtonImage, while promoAdImage is only made visible.
                    String url = "http://promo.example/" + AdDataHolder.categoryHolder.getAds().get(this.chooseOption.promoIndex).getImagePath();
                    Glide.with(this.chooseOption.getApplicationContext()).load(url).into(this.chooseOption.promoButtonImage);
                    this.chooseOption.promoButtonText.setText(AdDataHolder.categoryHolder.getAds().get(this.chooseOption.promoIndex).getAppName());
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            // Posting on the view runs the next tick on the UI thread after 4000 milliseconds.
            this.chooseOption.promoButtonImage.postDelayed(this, 4000L);
        }
    }
}
