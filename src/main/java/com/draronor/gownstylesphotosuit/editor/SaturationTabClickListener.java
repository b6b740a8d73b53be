package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

/**
 * The Saturation tab highlights smoothnessButton and toggles allSeekBar together with setLayout.
 * The other bars are always hidden.
 */
class SaturationTabClickListener implements View.OnClickListener {
    final Edit_SettingsActivity activity;

    SaturationTabClickListener(Edit_SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.titleView.setText("Saturation");
        activity.smoothnessButton.setColorFilter(Color.parseColor("#6DE2D4"));
        activity.contrastButton.setColorFilter(Color.TRANSPARENT);
        activity.brightnessButton.setColorFilter(Color.TRANSPARENT);
        activity.vignetteButton.setColorFilter(Color.TRANSPARENT);
        activity.sharpenButton.setColorFilter(Color.TRANSPARENT);
        // Only INVISIBLE counts as closed. A GONE bar goes to the hiding branch.
        if (activity.allSeekBar.getVisibility() == View.INVISIBLE) {
            try {
                activity.allSeekBar.setVisibility(View.VISIBLE);
                activity.setLayout.setVisibility(View.VISIBLE);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } else {
            try {
                activity.allSeekBar.setVisibility(View.INVISIBLE);
                activity.setLayout.setVisibility(View.INVISIBLE);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        activity.contrastSeekBar.setVisibility(View.INVISIBLE);
        activity.brightnessSeekBar.setVisibility(View.INVISIBLE);
        activity.sharpSeekBar.setVisibility(View.INVISIBLE);
        activity.vignetteSeekBar.setVisibility(View.INVISIBLE);

    }
}
