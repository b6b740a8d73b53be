/*
 * Starts Edit_Imageffect from the given Edit_ChooseOption once the ad is hidden or could not be
 * shown, so the effect screen opens whether or not an ad appeared.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.Intent;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class OpenImageEffectAutoAdListener implements AdDisplayListener
{
    final Edit_ChooseOption option;

    OpenImageEffectAutoAdListener(Edit_ChooseOption option){
        this.option = option;
    }

    @Override
    public void adHidden(Ad ad) {
        option.startActivity(new Intent(option, Edit_Imageffect.class));
    }

    @Override
    public void adDisplayed(Ad ad) {}

    @Override
    public void adClicked(Ad ad) {}

    @Override
    public void adNotDisplayed(Ad ad) {
        option.startActivity(new Intent(option, Edit_Imageffect.class));
    }
}
