package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

class ResultImageColorTabListener implements View.OnClickListener {
    final Edit_ResultImage resultImage;

    ResultImageColorTabListener(Edit_ResultImage edit_ResultImage) {
        this.resultImage = edit_ResultImage;
    }

    /**
     * Tints the colour tab and clears the tint on every other tab.
     */
    @Override
    public void onClick(View view) {
        this.resultImage.colorButton.setColorFilter(Color.parseColor("#6DE2D4"));
        this.resultImage.filterButton.setColorFilter(0);
        this.resultImage.patternButton.setColorFilter(0);
        this.resultImage.settingsButton.setColorFilter(0);
        this.resultImage.cropButton.setColorFilter(0);
        this.resultImage.rotateButton.setColorFilter(0);
        this.resultImage.stickerButton.setColorFilter(0);
        // 4 is INVISIBLE and 0 is VISIBLE. patternScroll toggles while the other panels are always
        // hidden, so at most this one panel shows. The colour tab stays tinted even when its panel
        // is hidden.
        if (this.resultImage.patternScroll.getVisibility() == 4) {
            this.resultImage.patternScroll.setVisibility(0);
        } else {
            this.resultImage.patternScroll.setVisibility(4);
        }
        this.resultImage.blurLayout.setVisibility(4);
        this.resultImage.rotateLayout.setVisibility(4);
        this.resultImage.effectScroll.setVisibility(4);
        this.resultImage.scaleLayout.setVisibility(4);
    }
}
