/*
 * Closes the list screen without calling setResult, unlike ListItemClick, which returns the chosen
 * entry.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

class ListCloseClick implements View.OnClickListener {
    final Edit_LIstView activity;

    ListCloseClick(Edit_LIstView edit_LIstView) {
        activity = edit_LIstView;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
