package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

/**
 * Cancel button of the category grid: closes it without a result.
 */
class CategoryCancelClickListener implements View.OnClickListener {
    final Edit_CategoryGridView activity;

    CategoryCancelClickListener(Edit_CategoryGridView gridView) {
        this.activity = gridView;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
