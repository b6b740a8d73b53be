package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

/**
 * The Brightness tab toggles contrastSeekBar together with setLayout. The other four bars are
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
        activity.smoothnessButton.setColorFilter(Color.TRANSPARENT);
        activity.vignetteButton.setColorFilter(Color.TRANSPARENT);
        activity.sharpenButton.setColorFilter(Color.TRANSPARENT);
        // Only INVISIBLE counts as closed. A bar that is GONE is treated as open and is set to
        // INVISIBLE.
        if (activity.contrastSeekBar.getVisibility() == View.INVISIBLE) {
            try {
                activity.contrastSeekBar.setVisibility(View.VISIBLE);
                activity.setLayout.setVisibility(View.VISIBLE);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } else {
            try {
                activity.contrastSeekBar.setVisibility(View.INVISIBLE);
                activity.setLayout.setVisibility(View.INVISIBLE);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        activity.brightnessSeekBar.setVisibility(View.INVISIBLE);
        activity.allSeekBar.setVisibility(View.INVISIBLE);
        activity.sharpSeekBar.setVisibility(View.INVISIBLE);
        activity.vignetteSeekBar.setVisibility(View.INVISIBLE);
    }
}
