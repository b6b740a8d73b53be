/*
 * Handles the colour tab on the result screen: it highlights its own button, clears the tint on
 * the six other tool buttons, toggles the pattern panel and hides the blur, rotate, effect and
 * scale panels.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

class ResultImageColorTabListener implements View.OnClickListener {
    final Edit_ResultImage resultImage;

    ResultImageColorTabListener(Edit_ResultImage edit_ResultImage) {
        this.resultImage = edit_ResultImage;
    }

    @Override
    public void onClick(View view) {
        // The accent colour marks the active tab, and a Color.TRANSPARENT filter removes that mark
        // from each other tab.
        this.resultImage.colorButton.setColorFilter(Color.parseColor("#6DE2D4"));
        this.resultImage.filterButton.setColorFilter(Color.TRANSPARENT);
        this.resultImage.patternButton.setColorFilter(Color.TRANSPARENT);
        this.resultImage.settingsButton.setColorFilter(Color.TRANSPARENT);
        this.resultImage.cropButton.setColorFilter(Color.TRANSPARENT);
        this.resultImage.rotateButton.setColorFilter(Color.TRANSPARENT);
        this.resultImage.stickerButton.setColorFilter(Color.TRANSPARENT);
        // patternScroll toggles while the other panels are always hidden, so at most this one
        // panel shows. The colour tab stays tinted even when its panel is hidden.
        if (this.resultImage.patternScroll.getVisibility() == View.INVISIBLE) {
            this.resultImage.patternScroll.setVisibility(View.VISIBLE);
        } else {
            this.resultImage.patternScroll.setVisibility(View.INVISIBLE);
        }
        this.resultImage.blurLayout.setVisibility(View.INVISIBLE);
        this.resultImage.rotateLayout.setVisibility(View.INVISIBLE);
        this.resultImage.effectScroll.setVisibility(View.INVISIBLE);
        this.resultImage.scaleLayout.setVisibility(View.INVISIBLE);
    }
}
