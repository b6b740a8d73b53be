/*
 * Forwards a click on a back control to the image grid activity's onBackPressed, as the system
 * back key would.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

class GridBackClickListener implements View.OnClickListener {
    final Edit_Gridview gridView;

    GridBackClickListener(Edit_Gridview gridView) {
        this.gridView = gridView;
    }

    @Override
    public void onClick(View v) {
        this.gridView.onBackPressed();
    }
}
