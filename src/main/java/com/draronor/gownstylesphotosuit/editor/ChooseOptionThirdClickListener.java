/*
 * Click handler for one chooser button; it holds the chooser screen and keeps no state of its own.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

class ChooseOptionThirdClickListener implements View.OnClickListener {
    final Edit_ChooseOption chooseOption;

    ChooseOptionThirdClickListener(Edit_ChooseOption edit_ChooseOption) {
        chooseOption = edit_ChooseOption;
    }

    @Override
    public void onClick(View view) {
        // Every click delegates to the chooser screen's openGridWithAd.
        this.chooseOption.openGridWithAd();
    }
}
