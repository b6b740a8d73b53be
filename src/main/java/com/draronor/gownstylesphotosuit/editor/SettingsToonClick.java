package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

/**
 * Selects ToonSmooth: tints its button, resets the other four, toggles the smooth-toon slider with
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
        activity.smoothToonButton.setColorFilter(Color.parseColor("#6DE2D4"));
        activity.contrastButton.setColorFilter(Color.TRANSPARENT);
        activity.saturationButton.setColorFilter(Color.TRANSPARENT);
        activity.brightnessButton.setColorFilter(Color.TRANSPARENT);
        activity.sharpnessButton.setColorFilter(Color.TRANSPARENT);
        // The toggle keys on smoothToonSeekBar alone; setLayout just follows it.
        if (activity.smoothToonSeekBar.getVisibility() == View.INVISIBLE) {
            try {
                activity.smoothToonSeekBar.setVisibility(View.VISIBLE);
                activity.setLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                activity.smoothToonSeekBar.setVisibility(View.INVISIBLE);
                activity.setLayout.setVisibility(View.INVISIBLE);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Runs in both branches, so at most the smooth-toon slider stays visible.
        activity.brightnessSeekBar.setVisibility(View.INVISIBLE);
        activity.contrastSeekBar.setVisibility(View.INVISIBLE);
        activity.saturationSeekBar.setVisibility(View.INVISIBLE);
        activity.sharpnessSeekBar.setVisibility(View.INVISIBLE);
    }
}
