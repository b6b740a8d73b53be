/*
 * Handles the Done button as a two-step control driven by slider visibility. While any of the five
 * sliders is showing, it captures the current preview as the new base, hides every slider and
 * clears every tool tint. The sliders are left INVISIBLE, so the next press falls into the save
 * branch. Once the sliders are only INVISIBLE, a press starts SaveResultTask. useAlternate is set
 * on every press, and SettingsCloseClick reads it to choose which image to restore.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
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
        // This is set before either branch runs, so it also holds on the save branch and when the
        // capture below fails.
        activity.useAlternate = true;
        // If every slider is GONE, neither branch runs.
        if (activity.brightnessSeekBar.getVisibility() == View.VISIBLE || activity.contrastSeekBar.getVisibility() == View.VISIBLE || activity.saturationSeekBar.getVisibility() == View.VISIBLE || activity.sharpnessSeekBar.getVisibility() == View.VISIBLE || activity.smoothToonSeekBar.getVisibility() == View.VISIBLE) {
            try {
                // The capture comes first. If it throws, the sliders stay visible and the tints
                // remain, so the press can be retried; errors are only printed, never rethrown.
                activity.alternateBitmap = activity.captureSettingImage();
                activity.brightnessSeekBar.setVisibility(View.INVISIBLE);
                activity.contrastSeekBar.setVisibility(View.INVISIBLE);
                activity.saturationSeekBar.setVisibility(View.INVISIBLE);
                activity.sharpnessSeekBar.setVisibility(View.INVISIBLE);
                activity.smoothToonSeekBar.setVisibility(View.INVISIBLE);
                activity.contrastButton.setColorFilter(Color.TRANSPARENT);
                activity.brightnessButton.setColorFilter(Color.TRANSPARENT);
                activity.saturationButton.setColorFilter(Color.TRANSPARENT);
                activity.sharpnessButton.setColorFilter(Color.TRANSPARENT);
                activity.smoothToonButton.setColorFilter(Color.TRANSPARENT);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
            } catch (StackOverflowError s2) {
                s2.printStackTrace();
            }
        } else if (activity.brightnessSeekBar.getVisibility() == View.INVISIBLE || activity.contrastSeekBar.getVisibility() == View.INVISIBLE || activity.saturationSeekBar.getVisibility() == View.INVISIBLE || activity.sharpnessSeekBar.getVisibility() == View.INVISIBLE || activity.smoothToonSeekBar.getVisibility() == View.INVISIBLE) {
            try {
                // A new task is made on each press, because an AsyncTask instance can execute only
                // once.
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
