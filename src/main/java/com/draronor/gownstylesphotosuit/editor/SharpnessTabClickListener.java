/*
 * Handles the Sharpness tab of Edit_SettingsActivity. The title reads Sharpness, sharpnessButton
 * alone carries the #6DE2D4 tint and the other four tab buttons get a TRANSPARENT filter. The
 * sharpness bar and setLayout then flip between VISIBLE and INVISIBLE together.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

/**
 * The Sharpness tab highlights sharpnessButton and toggles sharpnessSeekBar together with setLayout.
 * The other bars are always hidden.
 */
class SharpnessTabClickListener implements View.OnClickListener {
    final Edit_SettingsActivity activity;

    SharpnessTabClickListener(Edit_SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.titleView.setText("Sharpness");
        activity.sharpnessButton.setColorFilter(Color.parseColor("#6DE2D4"));
        activity.contrastButton.setColorFilter(Color.TRANSPARENT);
        activity.saturationButton.setColorFilter(Color.TRANSPARENT);
        activity.brightnessButton.setColorFilter(Color.TRANSPARENT);
        activity.smoothToonButton.setColorFilter(Color.TRANSPARENT);
        // Only sharpnessSeekBar's own state decides the branch. A second tap on Sharpness closes
        // setLayout as well, while a tap coming from another open tab keeps setLayout visible and
        // hides that tab's bar at the end. A GONE sharpness bar is first turned INVISIBLE, not
        // shown.
        if (activity.sharpnessSeekBar.getVisibility() == View.INVISIBLE) {
            try {
                activity.sharpnessSeekBar.setVisibility(View.VISIBLE);
                activity.setLayout.setVisibility(View.VISIBLE);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } else {
            try {
                activity.sharpnessSeekBar.setVisibility(View.INVISIBLE);
                activity.setLayout.setVisibility(View.INVISIBLE);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        activity.brightnessSeekBar.setVisibility(View.INVISIBLE);
        activity.contrastSeekBar.setVisibility(View.INVISIBLE);
        activity.saturationSeekBar.setVisibility(View.INVISIBLE);
        activity.smoothToonSeekBar.setVisibility(View.INVISIBLE);

    }
}
