/*
 * Forwards a click to Edit_ShareActivity.Facebook with the clicked view, so the sharing logic
 * stays in the activity.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

class ShareFacebookClick implements View.OnClickListener {
    final Edit_ShareActivity activity;

    ShareFacebookClick(Edit_ShareActivity edit_ShareActivity) {
        activity = edit_ShareActivity;
    }

    @Override
    public void onClick(View v) {
        activity.Facebook(v);
    }
}
