/*
 * Close button handler: goes through close(), the same path as Back, which returns the caller's
 * result code.
 */
package com.draronor.gownstylesphotosuit.editor.Ads.activity;

import android.view.View;

class FullScreenAdCloseListener implements View.OnClickListener {
    final FullScreenAdBasic activity;

    FullScreenAdCloseListener(FullScreenAdBasic activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.close();
    }
}
