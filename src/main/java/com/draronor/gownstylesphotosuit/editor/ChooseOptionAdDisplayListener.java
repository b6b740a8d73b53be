/*
 * Opens the gallery picker once a StartApp ad is done, whether the ad was hidden or never
 * displayed at all. Display and click events do nothing, so the picker waits for one of those two
 * outcomes.
 */
package com.draronor.gownstylesphotosuit.editor;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class ChooseOptionAdDisplayListener implements AdDisplayListener {
    final Edit_ChooseOption chooseOption;

    ChooseOptionAdDisplayListener(Edit_ChooseOption chooseOption) {
        this.chooseOption = chooseOption;
    }

    @Override
    public void adDisplayed(Ad ad) {
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adHidden(Ad ad) {
        this.chooseOption.openGalleryPicker();
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        this.chooseOption.openGalleryPicker();
    }
}
