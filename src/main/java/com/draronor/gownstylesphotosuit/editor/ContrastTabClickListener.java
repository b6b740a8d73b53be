/*
 * Reacts to a tap on the Contrast tab of Edit_SettingsActivity by retitling the screen Contrast
 * and tinting contrastButton #6DE2D4. It clears the tint on the brightness, saturation, sharpness
 * and smooth-toon buttons, then flips contrastSeekBar with setLayout.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

/**
 * The Contrast tab toggles contrastSeekBar together with setLayout. The other four bars are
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
        activity.saturationButton.setColorFilter(Color.TRANSPARENT);
        activity.sharpnessButton.setColorFilter(Color.TRANSPARENT);
        activity.smoothToonButton.setColorFilter(Color.TRANSPARENT);
        // The test looks at contrastSeekBar alone, not at setLayout. Tapping Contrast twice shows
        // and then hides both views. Tapping it while Saturation is open shows contrastSeekBar and
        // leaves setLayout visible, and the saturation bar is hidden afterwards. A GONE bar is
        // treated as open and only becomes INVISIBLE.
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
        activity.saturationSeekBar.setVisibility(View.INVISIBLE);
        activity.smoothToonSeekBar.setVisibility(View.INVISIBLE);
        activity.sharpnessSeekBar.setVisibility(View.INVISIBLE);

    }
}
