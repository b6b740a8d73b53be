/*
 * Runs a second animation after a first one: when the animation this listener is attached to ends,
 * the stored animation starts on the grid's adLayout.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.animation.Animation;

class GridZoomOutListener implements Animation.AnimationListener {

    final Edit_Gridview grid;
    final Animation animation;

    GridZoomOutListener(Edit_Gridview grid, Animation animation) {
        this.grid = grid;
        this.animation = animation;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // this.animation is needed because the bare name refers to the parameter, the animation
        // that just finished.
        grid.adLayout.startAnimation(this.animation);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
