package com.draronor.gownstylesphotosuit.editor;

import android.view.animation.Animation;

/**
 * Same as PreviewAnimListener: on end, starts fadeOut on adContainer.
 */
class PreviewAnimListenerAlt implements Animation.AnimationListener {
    final Edit_PreviewActivity activity;
    final Animation fadeOut;

    PreviewAnimListenerAlt(Edit_PreviewActivity edit_PreviewActivity, Animation animation) {
        activity = edit_PreviewActivity;
        this.fadeOut = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.adContainer.startAnimation(this.fadeOut);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
