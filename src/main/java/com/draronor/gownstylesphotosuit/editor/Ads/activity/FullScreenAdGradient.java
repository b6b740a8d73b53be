/*
 * Overrides only decorate, so loading, rotation and closing stay as in FullScreenAdBasic.
 */
package com.draronor.gownstylesphotosuit.editor.Ads.activity;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Full-screen house ad on a vertical gradient.
 */
public class FullScreenAdGradient extends FullScreenAdBasic {
    @Override
    void decorate(RelativeLayout root, ImageView image) {
        // Two-stop gradient: the first colour at the top, the second at the bottom.
        root.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xFF3F51B5, 0xFF9C27B0}));
    }
}
