/*
 * When the zoom-out animation ends, this starts the zoom-in animation on the preview activity's
 * adContainer. If each listener is set on the animation that the other one starts, the two
 * animations alternate without end.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.animation.Animation;

/**
 * The other half of PreviewZoomInListener: when the zoom-out ends, zoomIn starts on adContainer.
 */
class PreviewZoomOutListener implements Animation.AnimationListener {
    final Edit_PreviewActivity activity;
    final Animation zoomIn;

    PreviewZoomOutListener(Edit_PreviewActivity edit_PreviewActivity, Animation animation) {
        activity = edit_PreviewActivity;
        this.zoomIn = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // zoomIn is the animation passed at construction, so the animation that just ended is not
        // reused.
        this.activity.adContainer.startAnimation(this.zoomIn);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
