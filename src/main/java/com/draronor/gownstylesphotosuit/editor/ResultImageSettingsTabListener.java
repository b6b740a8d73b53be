/*
 * Toggles the scale panel on the result screen. Every tool button except settings loses its tint,
 * and the pattern, effect and rotate panels are hidden whichever way the toggle goes.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

class ResultImageSettingsTabListener implements View.OnClickListener {
    final Edit_ResultImage resultImage;

    ResultImageSettingsTabListener(Edit_ResultImage edit_ResultImage) {
        this.resultImage = edit_ResultImage;
    }

    @Override
    public void onClick(View view) {
        // The settings tab is tinted here and untinted again when the panel closes, so its tint
        // follows scaleLayout's visibility.
        this.resultImage.settingsButton.setColorFilter(Color.parseColor("#6DE2D4"));
        this.resultImage.filterButton.setColorFilter(Color.TRANSPARENT);
        this.resultImage.patternButton.setColorFilter(Color.TRANSPARENT);
        this.resultImage.colorButton.setColorFilter(Color.TRANSPARENT);
        this.resultImage.cropButton.setColorFilter(Color.TRANSPARENT);
        this.resultImage.rotateButton.setColorFilter(Color.TRANSPARENT);
        this.resultImage.stickerButton.setColorFilter(Color.TRANSPARENT);
        // Only an INVISIBLE panel is opened. VISIBLE and GONE both go to the else branch, which
        // hides the panel and untints the settings button.
        if (this.resultImage.scaleLayout.getVisibility() == View.INVISIBLE) {
            // Any exception from these calls is printed and swallowed, so the panels below are
            // still hidden.
            try {
                this.resultImage.scaleLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                this.resultImage.settingsButton.setColorFilter(Color.TRANSPARENT);
                this.resultImage.scaleLayout.setVisibility(View.INVISIBLE);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // These panels are always hidden. blurLayout is not touched here, unlike in the colour
        // tab.
        this.resultImage.patternScroll.setVisibility(View.INVISIBLE);
        this.resultImage.effectScroll.setVisibility(View.INVISIBLE);
        this.resultImage.rotateLayout.setVisibility(View.INVISIBLE);
    }
}
