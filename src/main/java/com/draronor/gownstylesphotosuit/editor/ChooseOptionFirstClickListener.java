/*
 * Click handler that sends every tap to the chooser activity's openPickerWithAd and ignores which
 * view was tapped.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

class ChooseOptionFirstClickListener implements View.OnClickListener {
    final Edit_ChooseOption chooseOption;

    ChooseOptionFirstClickListener(Edit_ChooseOption chooseOption) {
        this.chooseOption = chooseOption;
    }

    @Override
    public void onClick(View view) {
        this.chooseOption.openPickerWithAd();
    }
}
