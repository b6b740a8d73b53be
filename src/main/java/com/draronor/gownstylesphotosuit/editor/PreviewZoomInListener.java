package com.draronor.gownstylesphotosuit.editor;

import android.view.animation.Animation;

/**
 * Chains animations: when the zoom-in ends, zoomOut starts on adContainer.
 */
class PreviewZoomInListener implements Animation.AnimationListener {
    final Edit_PreviewActivity activity;
    final Animation zoomOut;

    PreviewZoomInListener(Edit_PreviewActivity edit_PreviewActivity, Animation animation) {
        activity = edit_PreviewActivity;
        this.zoomOut = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // zoomOut is the animation passed at construction, not the one that ended.
        this.activity.adContainer.startAnimation(this.zoomOut);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
