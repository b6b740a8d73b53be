/*
 * Chains two animations: when the watched animation ends, the follow-up animation given to the
 * constructor starts on the grid's adLayout.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.animation.Animation;

class GridZoomInListener implements Animation.AnimationListener {
    final Edit_Gridview grid;
    final Animation animation;

    GridZoomInListener(Edit_Gridview grid, Animation animation) {
        this.grid = grid;
        this.animation = animation;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Uses the stored follow-up through this.animation, not the parameter, which is the
        // animation that just ended.
        grid.adLayout.startAnimation(this.animation);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
