/*
 * Click listener bound to one Edit_PreviewActivity; each click passes the view straight through,
 * with no checks or state of its own.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

/**
 * Forwards the clicked view to Facebook(v).
 */
class FacebookClickListener implements View.OnClickListener {
    final Edit_PreviewActivity activity;

    FacebookClickListener(Edit_PreviewActivity previewActivity) {
        activity = previewActivity;
    }

    @Override
    public void onClick(View v) {
        activity.Facebook(v);
    }
}
