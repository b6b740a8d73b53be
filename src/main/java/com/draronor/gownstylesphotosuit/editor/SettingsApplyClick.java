package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

/**
 * With a slider open, commits the preview to alternateBitmap and closes the sliders; with all
 * closed, runs SaveResultTask.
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
        if (edit_SettingsActivity.brightnessSeekBar.getVisibility() == 0 || activity.contrastSeekBar.getVisibility() == 0 || activity.saturationSeekBar.getVisibility() == 0 || activity.sharpnessSeekBar.getVisibility() == 0 || activity.smoothToonSeekBar.getVisibility() == 0) {
            try {
                activity.alternateBitmap = activity.captureSettingImage();
                activity.brightnessSeekBar.setVisibility(View.INVISIBLE);
                activity.contrastSeekBar.setVisibility(View.INVISIBLE);
                activity.saturationSeekBar.setVisibility(View.INVISIBLE);
                activity.sharpnessSeekBar.setVisibility(View.INVISIBLE);
                activity.smoothToonSeekBar.setVisibility(View.INVISIBLE);
                activity.contrastButton.setColorFilter(0);
                activity.brightnessButton.setColorFilter(0);
                activity.saturationButton.setColorFilter(0);
                activity.sharpnessButton.setColorFilter(0);
                activity.smoothToonButton.setColorFilter(0);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
            } catch (StackOverflowError s2) {
                s2.printStackTrace();
            }
        } else if (activity.brightnessSeekBar.getVisibility() == View.INVISIBLE || activity.contrastSeekBar.getVisibility() == View.INVISIBLE || activity.saturationSeekBar.getVisibility() == View.INVISIBLE || activity.sharpnessSeekBar.getVisibility() == View.INVISIBLE || activity.smoothToonSeekBar.getVisibility() == View.INVISIBLE) {
            try {
                activity.new SaveResultTask().execute();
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
