package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

/**
 * With a slider open, commits the preview to alternateBitmap and closes the sliders; with all
 * closed, runs ApplyFilterTask.
 */
class SettingsApplyClick implements View.OnClickListener {
    final Edit_SettingsActivity activity;

    SettingsApplyClick(Edit_SettingsActivity edit_SettingsActivity) {
        activity = edit_SettingsActivity;
    }

    @Override
    public void onClick(View v) {
        Edit_SettingsActivity edit_SettingsActivity = activity;
        // Set before either branch, so it stays true even if capture fails.
        edit_SettingsActivity.useAlternate = true;
        // 0 is View.VISIBLE. If every slider is GONE, neither branch runs.
        if (edit_SettingsActivity.contrastSeekBar.getVisibility() == 0 || activity.brightnessSeekBar.getVisibility() == 0 || activity.allSeekBar.getVisibility() == 0 || activity.vignetteSeekBar.getVisibility() == 0 || activity.sharpSeekBar.getVisibility() == 0) {
            try {
                activity.alternateBitmap = activity.captureSettingImage();
                activity.contrastSeekBar.setVisibility(View.INVISIBLE);
                activity.brightnessSeekBar.setVisibility(View.INVISIBLE);
                activity.allSeekBar.setVisibility(View.INVISIBLE);
                activity.vignetteSeekBar.setVisibility(View.INVISIBLE);
                activity.sharpSeekBar.setVisibility(View.INVISIBLE);
                activity.contrastButton.setColorFilter(0);
                activity.brightnessButton.setColorFilter(0);
                activity.smoothnessButton.setColorFilter(0);
                activity.vignetteButton.setColorFilter(0);
                activity.sharpenButton.setColorFilter(0);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
            } catch (StackOverflowError s2) {
                s2.printStackTrace();
            }
        } else if (activity.contrastSeekBar.getVisibility() == View.INVISIBLE || activity.brightnessSeekBar.getVisibility() == View.INVISIBLE || activity.allSeekBar.getVisibility() == View.INVISIBLE || activity.vignetteSeekBar.getVisibility() == View.INVISIBLE || activity.sharpSeekBar.getVisibility() == View.INVISIBLE) {
            try {
                activity.new ApplyFilterTask().execute();
            } catch (Exception e3) {
                e3.printStackTrace();
            } catch (OutOfMemoryError e4) {
                e4.printStackTrace();
            }
            catch (StackOverflowError s2) {
                s2.printStackTrace();
            }
        }
    }
}
