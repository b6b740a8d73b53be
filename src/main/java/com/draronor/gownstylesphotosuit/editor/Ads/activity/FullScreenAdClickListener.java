/*
 * Image tap handler of the full-screen house ad: opens the shown app's link.
 */
package com.draronor.gownstylesphotosuit.editor.Ads.activity;

import android.view.View;

import com.draronor.gownstylesphotosuit.vq1.util.ads.ActionHelper;

class FullScreenAdClickListener implements View.OnClickListener {
    final FullScreenAdBasic activity;

    FullScreenAdClickListener(FullScreenAdBasic activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // item is assigned in onCreate before this listener is attached, so it is set here.
        ActionHelper.openLink(activity, activity.item.getLink());
    }
}
