/*
 * Opens the gallery picker of the given Edit_ChooseOption once its ad is closed or fails to load,
 * so the user moves on either way.
 */
package com.draronor.gownstylesphotosuit.editor;

import com.google.android.gms.ads.AdListener;

class OpenGalleryAfterAdListener extends AdListener
{
    final Edit_ChooseOption option;

    OpenGalleryAfterAdListener(Edit_ChooseOption option){
        this.option = option;
    }

    @Override
    public void onAdClosed() {
        option.openGalleryPicker();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        option.openGalleryPicker();
    }
}
