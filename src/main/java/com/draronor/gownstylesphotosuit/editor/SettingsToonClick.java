package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

/**
 * Selects ToonSmooth: tints its button, resets the other four, toggles the sharpen slider with
 * setLayout, hides the rest.
 */
class SettingsToonClick implements View.OnClickListener {
    final Edit_SettingsActivity activity;

    SettingsToonClick(Edit_SettingsActivity edit_SettingsActivity) {
        activity = edit_SettingsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.titleView.setText("ToonSmooth");
        activity.sharpenButton.setColorFilter(Color.parseColor("#6DE2D4"));
        activity.contrastButton.setColorFilter(0);
        activity.smoothnessButton.setColorFilter(0);
        activity.brightnessButton.setColorFilter(0);
        activity.vignetteButton.setColorFilter(0);
        // The toggle keys on sharpSeekBar alone; setLayout just follows it.
        if (activity.sharpSeekBar.getVisibility() == View.INVISIBLE) {
            try {
                activity.sharpSeekBar.setVisibility(View.VISIBLE);
                activity.setLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                activity.sharpSeekBar.setVisibility(View.INVISIBLE);
                activity.setLayout.setVisibility(View.INVISIBLE);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Runs in both branches, so at most the sharpen slider stays visible.
        activity.contrastSeekBar.setVisibility(View.INVISIBLE);
        activity.brightnessSeekBar.setVisibility(View.INVISIBLE);
        activity.allSeekBar.setVisibility(View.INVISIBLE);
        activity.vignetteSeekBar.setVisibility(View.INVISIBLE);
    }
}
