/*
 * Overrides only decorate; the ad flow itself comes from FullScreenAdBasic.
 */
package com.draronor.gownstylesphotosuit.editor.Ads.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Full-screen house ad with the image in a rounded white frame.
 */
public class FullScreenAdRoundRect extends FullScreenAdBasic {
    @Override
    void decorate(RelativeLayout root, ImageView image) {
        root.setBackgroundColor(0xFF263238);
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.WHITE);
        // The radius is 24 dp converted to pixels; at density 2.0 it is 48 px.
        frame.setCornerRadius(24 * getResources().getDisplayMetrics().density);
        image.setBackground(frame);
        // Clips the image to its background's rounded outline so the picture's corners follow the
        // frame.
        image.setClipToOutline(true);
    }
}
