/*
 * Reacts to a tap on the Brightness tab of Edit_SettingsActivity. The title becomes Brightness,
 * and only brightnessButton keeps the #6DE2D4 tint while the other four tab buttons lose theirs.
 * The brightness bar is then opened or closed together with the shared setLayout panel.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

/**
 * The Brightness tab toggles brightnessSeekBar together with setLayout. The other four bars are
 * always hidden.
 */
class BrightnessTabClickListener implements View.OnClickListener {
    final Edit_SettingsActivity activity;

    BrightnessTabClickListener(Edit_SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.titleView.setText("Brightness");
        activity.brightnessButton.setColorFilter(Color.parseColor("#6DE2D4"));
        activity.contrastButton.setColorFilter(Color.TRANSPARENT);
        activity.saturationButton.setColorFilter(Color.TRANSPARENT);
        activity.sharpnessButton.setColorFilter(Color.TRANSPARENT);
        activity.smoothToonButton.setColorFilter(Color.TRANSPARENT);
        // Only an exact INVISIBLE counts as closed, so a GONE bar is set INVISIBLE here and needs
        // a second tap to appear. Because setLayout is shared, switching from an open Contrast bar
        // keeps setLayout visible and just swaps the bars.
        if (activity.brightnessSeekBar.getVisibility() == View.INVISIBLE) {
            try {
                activity.brightnessSeekBar.setVisibility(View.VISIBLE);
                activity.setLayout.setVisibility(View.VISIBLE);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } else {
            try {
                activity.brightnessSeekBar.setVisibility(View.INVISIBLE);
                activity.setLayout.setVisibility(View.INVISIBLE);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        activity.contrastSeekBar.setVisibility(View.INVISIBLE);
        activity.saturationSeekBar.setVisibility(View.INVISIBLE);
        activity.smoothToonSeekBar.setVisibility(View.INVISIBLE);
        activity.sharpnessSeekBar.setVisibility(View.INVISIBLE);
    }
}
