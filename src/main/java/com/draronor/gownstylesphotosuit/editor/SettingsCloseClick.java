/*
 * Handles the close button with the same visibility test as SettingsApplyClick. If a slider is
 * showing, it puts the base image back in the preview, hides all five sliders and shows
 * settingLayout again, which returns the user to tool selection. If the sliders are only
 * INVISIBLE, it finishes the activity; this path sets no result itself.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

class SettingsCloseClick implements View.OnClickListener {
    final Edit_SettingsActivity activity;

    SettingsCloseClick(Edit_SettingsActivity edit_SettingsActivity) {
        activity = edit_SettingsActivity;
    }

    @Override
    public void onClick(View v) {
        // Which step the screen is in comes entirely from these visibilities; if all five sliders
        // are GONE, the button does nothing.
        if (activity.brightnessSeekBar.getVisibility() == View.VISIBLE || activity.contrastSeekBar.getVisibility() == View.VISIBLE || activity.saturationSeekBar.getVisibility() == View.VISIBLE || activity.sharpnessSeekBar.getVisibility() == View.VISIBLE || activity.smoothToonSeekBar.getVisibility() == View.VISIBLE) {
            try {
                // Restoring the base the sliders render from (alternateBitmap once Done has
                // committed a preview) drops only the changes made with the open slider.
                activity.imageView.setImageBitmap(activity.useAlternate ? activity.alternateBitmap : activity.originalBitmap);
                activity.brightnessSeekBar.setVisibility(View.INVISIBLE);
                activity.contrastSeekBar.setVisibility(View.INVISIBLE);
                activity.saturationSeekBar.setVisibility(View.INVISIBLE);
                activity.sharpnessSeekBar.setVisibility(View.INVISIBLE);
                activity.smoothToonSeekBar.setVisibility(View.INVISIBLE);
                // Unlike the Done handler, this one shows settingLayout again and leaves the tool
                // tints as they were.
                activity.settingLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
            } catch (StackOverflowError s2) {
                s2.printStackTrace();
            }
        } else if (activity.brightnessSeekBar.getVisibility() == View.INVISIBLE || activity.contrastSeekBar.getVisibility() == View.INVISIBLE || activity.saturationSeekBar.getVisibility() == View.INVISIBLE || activity.sharpnessSeekBar.getVisibility() == View.INVISIBLE || activity.smoothToonSeekBar.getVisibility() == View.INVISIBLE) {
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
