/*
 * Passes each click to the image-effect activity's shareImage method and keeps no state besides
 * that activity.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

class SaveImageClickListener implements View.OnClickListener {
    final Edit_Imageffect imageEffect;

    SaveImageClickListener(Edit_Imageffect edit_Imageffect) {
        this.imageEffect = edit_Imageffect;
    }

    @Override
    public void onClick(View view) {
        this.imageEffect.shareImage();
    }
}
