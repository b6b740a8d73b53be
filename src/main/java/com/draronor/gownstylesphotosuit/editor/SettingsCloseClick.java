package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

/**
 * With a slider open, a press discards the preview; with all hidden, it finishes the activity.
 */
class SettingsCloseClick implements View.OnClickListener {
    final Edit_SettingsActivity activity;

    SettingsCloseClick(Edit_SettingsActivity edit_SettingsActivity) {
        activity = edit_SettingsActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.contrastSeekBar.getVisibility() == 0 || activity.brightnessSeekBar.getVisibility() == 0 || activity.allSeekBar.getVisibility() == 0 || activity.vignetteSeekBar.getVisibility() == 0 || activity.sharpSeekBar.getVisibility() == 0) {
            try {
                // Restoring the base the sliders render from (alternateBitmap once Done has
                // committed a preview) drops only the changes made with the open slider.
                activity.imageView.setImageBitmap(activity.useAlternate ? activity.alternateBitmap : activity.originalBitmap);
                activity.contrastSeekBar.setVisibility(View.INVISIBLE);
                activity.brightnessSeekBar.setVisibility(View.INVISIBLE);
                activity.allSeekBar.setVisibility(View.INVISIBLE);
                activity.vignetteSeekBar.setVisibility(View.INVISIBLE);
                activity.sharpSeekBar.setVisibility(View.INVISIBLE);
                activity.settingLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
            } catch (StackOverflowError s2) {
                s2.printStackTrace();
            }
        } else if (activity.contrastSeekBar.getVisibility() == View.INVISIBLE || activity.brightnessSeekBar.getVisibility() == View.INVISIBLE || activity.allSeekBar.getVisibility() == View.INVISIBLE || activity.vignetteSeekBar.getVisibility() == View.INVISIBLE || activity.sharpSeekBar.getVisibility() == View.INVISIBLE) {
            try {
                activity.finish();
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
