/*
 * Click handler that sends every tap to the chooser activity's openImageEffectWithAd and ignores
 * which view was tapped.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

class ChooseOptionSecondClickListener implements View.OnClickListener {
    final Edit_ChooseOption chooseOption;

    ChooseOptionSecondClickListener(Edit_ChooseOption chooseOption) {
        this.chooseOption = chooseOption;
    }

    @Override
    public void onClick(View view) {
        this.chooseOption.openImageEffectWithAd();
    }
}
