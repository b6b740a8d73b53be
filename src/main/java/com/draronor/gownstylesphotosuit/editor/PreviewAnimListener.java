package com.draronor.gownstylesphotosuit.editor;

import android.view.animation.Animation;

/**
 * Chains animations: when the first ends, fadeOut starts on adContainer.
 */
class PreviewAnimListener implements Animation.AnimationListener {
    final Edit_PreviewActivity activity;
    final Animation fadeOut;

    PreviewAnimListener(Edit_PreviewActivity edit_PreviewActivity, Animation animation) {
        activity = edit_PreviewActivity;
        this.fadeOut = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // fadeOut is the animation passed at construction, not the one that ended.
        this.activity.adContainer.startAnimation(this.fadeOut);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
