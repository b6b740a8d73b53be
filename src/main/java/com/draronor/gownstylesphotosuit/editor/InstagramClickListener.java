/*
 * Click listener bound to one Edit_PreviewActivity; each click hands the clicked view straight to
 * it, adding no checks or state.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

/**
 * Forwards the clicked view to Instagram(v).
 */
class InstagramClickListener implements View.OnClickListener {
    final Edit_PreviewActivity activity;

    InstagramClickListener(Edit_PreviewActivity previewActivity) {
        activity = previewActivity;
    }

    @Override
    public void onClick(View v) {
        activity.Instagram(v);
    }
}
