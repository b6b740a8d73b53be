/*
 * Opens the app store page for one fixed package name when clicked, with the choose-option
 * activity as the context and no other state.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

import com.draronor.gownstylesphotosuit.vq1.util.ads.ActionHelper;

class ChooseOptionShareListener implements View.OnClickListener {
    final Edit_ChooseOption chooseOption;

    ChooseOptionShareListener(Edit_ChooseOption edit_ChooseOption) {
        this.chooseOption = edit_ChooseOption;
    }

    @Override
    public void onClick(View view) {
        ActionHelper.openStorePage(this.chooseOption, "com.draronor.gownstylesphotosuit.vq1");
    }
}
