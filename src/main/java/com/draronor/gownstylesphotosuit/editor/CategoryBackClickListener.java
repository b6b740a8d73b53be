/*
 * Forwards a click on a back control to the category grid activity's onBackPressed, as the system
 * back key would.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

class CategoryBackClickListener implements View.OnClickListener {
    final Edit_CategoryGridView activity;

    CategoryBackClickListener(Edit_CategoryGridView gridView) {
        this.activity = gridView;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
