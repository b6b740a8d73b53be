package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

/**
 * The Contrast tab toggles brightnessSeekBar together with setLayout. The other four bars are
 * always hidden.
 */
class ContrastTabClickListener implements View.OnClickListener {
    final Edit_SettingsActivity activity;

    ContrastTabClickListener(Edit_SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.titleView.setText("Contrast");
        activity.contrastButton.setColorFilter(Color.parseColor("#6DE2D4"));
        activity.brightnessButton.setColorFilter(Color.TRANSPARENT);
        activity.smoothnessButton.setColorFilter(Color.TRANSPARENT);
        activity.vignetteButton.setColorFilter(Color.TRANSPARENT);
        activity.sharpenButton.setColorFilter(Color.TRANSPARENT);
        // Only INVISIBLE counts as closed. A GONE bar goes to the hiding branch.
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
        activity.allSeekBar.setVisibility(View.INVISIBLE);
        activity.sharpSeekBar.setVisibility(View.INVISIBLE);
        activity.vignetteSeekBar.setVisibility(View.INVISIBLE);

    }
}
