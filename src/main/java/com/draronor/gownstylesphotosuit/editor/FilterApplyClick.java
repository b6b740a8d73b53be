/*
 * Click listener that hands the apply action to Edit_FilterActivity.handleApplyClick and keeps no
 * state of its own.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

class FilterApplyClick implements View.OnClickListener {
    final Edit_FilterActivity activity;

    FilterApplyClick(Edit_FilterActivity edit_FilterActivity) {
        activity = edit_FilterActivity;
    }

    @Override
    public void onClick(View v) {
        activity.handleApplyClick();
    }
}
