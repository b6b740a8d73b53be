/*
 * Passes the tapped cell's position from the image grid to the activity's openPreviewWithAd; the
 * adapter view, the clicked view and the row id are ignored.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final Edit_Gridview gridView;

    GridItemClickListener(Edit_Gridview gridView) {
        this.gridView = gridView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.gridView.openPreviewWithAd(position);
    }
}
